/*
 * Holds the home/index response: access-control flags and door-open kinds, environment readings,
 * banner and advertisement lists, service module lists, headlines, neighbour posts, community
 * dynamics and points products. No field is initialised, so any list or object missing from the
 * JSON stays null, and every boolean stays false. Only ModuleListBean's itemType has a setter;
 * every other value is read through getters alone.
 */
package top.torrovio.mainmodule.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.LinkedList;
import java.util.List;

import top.torrovio.accesscontrol.entity.DoorOpenKindList;

/**
 * Data of home/index. JSON names are the field names.
 */
public class HomeEntity {
    /**
     * Like every boolean here, it is false when the JSON omits it.
     */
    private boolean bindAccessControl;
    private boolean canRemoteOpenDoor;
    private String accessControlMsg;
    /**
     * Door-open kinds use the access-control module's entity type.
     */
    private List<DoorOpenKindList> doorOpenKindList;
    private EnvironmentMonitorVO environmentMonitorVO;
    private List<BannerBean> centerAdvertisementSixList;
    private List<TopBannerListBean> topBannerList;
    private List<ModuleListBean> topModuleList;
    private List<ModuleListBean> moduleList;
    /**
     * Declared as LinkedList, so the getter gives callers LinkedList operations such as
     * removeFirst.
     */
    private LinkedList<String> headlineList;
    /**
     * A single banner, unlike the list fields of the same type.
     */
    private BannerBean centerTopAdvertisement;
    private List<BannerBean> centerAdvertisementList;
    private List<BannerBean> centerAdvertisementFourList;
    private List<BbsListBean> bbsList;
    /**
     * Community dynamics items use the separate top-level CommunityDynamicsItemBean.
     */
    private List<CommunityDynamicsItemBean> reviewList;
    private List<PointsProductListBean> pointsProductList;
    private boolean bindCurrentCommunity;
    private String centerTitle;
    private String centerSubTitle;
    /**
     * Defaults to false when absent, like the other flags.
     */
    private boolean allowSpeak;

    public boolean isBindAccessControl() {
        return bindAccessControl;
    }

    public boolean isCanRemoteOpenDoor() {
        return canRemoteOpenDoor;
    }

    public String getAccessControlMsg() {
        return accessControlMsg;
    }

    public List<DoorOpenKindList> getDoorOpenKindList() {
        return doorOpenKindList;
    }

    public EnvironmentMonitorVO getEnvironmentMonitorVO() {
        return environmentMonitorVO;
    }

    public List<BannerBean> getCenterAdvertisementSixList() {
        return centerAdvertisementSixList;
    }

    public List<TopBannerListBean> getTopBannerList() {
        return topBannerList;
    }

    public List<ModuleListBean> getTopModuleList() {
        return topModuleList;
    }

    public List<ModuleListBean> getModuleList() {
        return moduleList;
    }

    public LinkedList<String> getHeadlineList() {
        return headlineList;
    }

    public BannerBean getCenterTopAdvertisement() {
        return centerTopAdvertisement;
    }

    public List<BannerBean> getCenterAdvertisementList() {
        return centerAdvertisementList;
    }

    public List<BannerBean> getCenterAdvertisementFourList() {
        return centerAdvertisementFourList;
    }

    public List<BbsListBean> getBbsList() {
        return bbsList;
    }

    public List<CommunityDynamicsItemBean> getReviewList() {
        return reviewList;
    }

    public List<PointsProductListBean> getPointsProductList() {
        return pointsProductList;
    }

    public boolean isBindCurrentCommunity() {
        return bindCurrentCommunity;
    }

    public String getCenterTitle() {
        return centerTitle;
    }

    public String getCenterSubTitle() {
        return centerSubTitle;
    }

    public boolean isAllowSpeak() {
        return allowSpeak;
    }

    /**
     * Three integer readings; each is 0 when missing, and no unit is recorded here.
     */
    public static class EnvironmentMonitorVO {
        private int noise;
        private int temp;
        private int pm;

        public int getNoise() {
            return noise;
        }

        public int getTemp() {
            return temp;
        }

        public int getPm() {
            return pm;
        }
    }

    /**
     * An advertisement or banner. drillType: 2 web page, 3 module (drillModuleType 1 path, 2 path
     * with drillValue; h5Module opens h5ModuleUrl), 4 mini program.
     */
    public static class BannerBean {
        private int id;
        private String filePath;
        private String url;
        private int drillType;
        private int drillModuleType;
        private String androidPath;
        private String drillValue;
        private boolean h5Module;
        private String h5ModuleUrl;
        private String wxAppid;
        private String wxUrl;
        private String title;

        public int getId() {
            return id;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getUrl() {
            return url;
        }

        public int getDrillType() {
            return drillType;
        }

        public int getDrillModuleType() {
            return drillModuleType;
        }

        public String getAndroidPath() {
            return androidPath;
        }

        public String getDrillValue() {
            return drillValue;
        }

        public boolean isH5Module() {
            return h5Module;
        }

        public String getH5ModuleUrl() {
            return h5ModuleUrl;
        }

        public String getWxAppid() {
            return wxAppid;
        }

        public String getWxUrl() {
            return wxUrl;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Adds no fields. It gives topBannerList its own element type while sharing every BannerBean
     * field and getter.
     */
    public static class TopBannerListBean extends BannerBean {
    }

    /**
     * A service module of the grid. id -1 is the all-services entry; drillType 2 is a mini program.
     */
    public static class ModuleListBean implements MultiItemEntity {
        private int id;
        private String name;
        private String icon;
        private int drillType;
        private String url;
        private String androidPath;
        private String wxAppid;
        private String wxUrl;
        private boolean h5;
        // Not sent by the server: 1 marks a top module, 0 the rest.
        private transient int itemType;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public int getDrillType() {
            return drillType;
        }

        public String getUrl() {
            return url;
        }

        public String getAndroidPath() {
            return androidPath;
        }

        public String getWxAppid() {
            return wxAppid;
        }

        public String getWxUrl() {
            return wxUrl;
        }

        public boolean isH5() {
            return h5;
        }

        /**
         * BaseQuickAdapter's multi-item adapters call this to choose a row layout, so itemType
         * decides how the module is drawn.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * Because itemType is transient, callers set it after parsing. Left unset, it stays 0, so
         * the module counts as a non-top one.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }

    /**
     * A neighbour post. NeighborRecyclerAdapter shows its content, nickName, image and avatar.
     */
    public static class BbsListBean {
        private int id;
        private String content;
        private String nickName;
        private String avatar;
        private String image;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getImage() {
            return image;
        }
    }

    /**
     * A points product whose int points value ScoreRecyclerAdapter shows with a suffix.
     */
    public static class PointsProductListBean {
        private int id;
        private String name;
        private String image;
        private int points;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getPoints() {
            return points;
        }
    }
}
