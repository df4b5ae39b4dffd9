package top.torrovio.mainmodule.subfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import top.torrovio.accesscontrol.api.AccessControlApi;
import top.torrovio.accesscontrol.entity.DoorOpenKindList;
import top.torrovio.base.activity.BaseChecker;
import top.torrovio.base.adapter.PixScrollSnapHelper;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.base.gridlayoutmanager.PagerGridLayoutManager;
import top.torrovio.base.gridlayoutmanager.PagerGridSnapHelper;
import top.torrovio.base.permission.PermissionDialog;
import top.torrovio.feature.nav.NavController;
import top.torrovio.feature.push.PushManager;
import top.torrovio.feature.share.WXShareManager;
import top.torrovio.feature.version.VersionUtils;
import top.torrovio.feature.version.api.UpgradeApi;
import top.torrovio.feature.version.entity.VersionEntity;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ColorUtils;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.NetworkUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.BarView;
import top.torrovio.foundation.widget.StatusBarUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.mainmodule.BR;
import top.torrovio.mainmodule.MainModuleFragment;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.adapter.CateAdapter;
import top.torrovio.mainmodule.adapter.CommunityDynamicsAdapter;
import top.torrovio.mainmodule.adapter.FeatureAdapter;
import top.torrovio.mainmodule.adapter.HomeCenterAdAdapter;
import top.torrovio.mainmodule.adapter.HomeCenterFourAdAdapter;
import top.torrovio.mainmodule.adapter.MainModuleBannerAdapter;
import top.torrovio.mainmodule.adapter.NeighborRecyclerAdapter;
import top.torrovio.mainmodule.adapter.ScoreRecyclerAdapter;
import top.torrovio.mainmodule.api.MainModuleApi;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentHomeBinding;
import top.torrovio.mainmodule.entity.CommunityDynamicsItemBean;
import top.torrovio.mainmodule.entity.HomeEntity;
import top.torrovio.mainmodule.viewmodel.HomeViewModel;
import top.torrovio.message.api.MessageApi;
import top.torrovio.message.entity.CheckCountEntity;

public class HomeFragment extends BaseSupportFragment<MainmoduleFragmentHomeBinding, HomeViewModel> implements PagerGridLayoutManager.PageListener, OnRefreshListener {

    private CateAdapter mCateAdapter;
    private int currentIndex = -1;
    private FeatureAdapter mFeatureAdapter;
    private StatusLayoutManager manager;
    private Bundle bundle;
    private int SELECT_COMMUNITY_CODE = 1001;
    private String community = "";
    private NeighborRecyclerAdapter neighborRecyclerAdapter;
    private CommunityDynamicsAdapter communityDynamicsAdapter;
    private ScoreRecyclerAdapter scoreRecyclerAdapter;
    private WXShareManager mWxShareManager = null;

    public static HomeFragment newInstance(Bundle bundle) {

        Bundle args = new Bundle();

        // Entries are copied into a new Bundle, so the caller's bundle object does not become the
        // fragment arguments.
        if (null != bundle) {
            args.putAll(bundle);
        }

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        fetchHomeData();
        enqueue(getApi(UpgradeApi.class).versionUpgrade(1), new NetWorkDelegate.BaseEnqueueCall<VersionEntity>() {
            @Override
            public void onSuccess(ResponseBean<VersionEntity> response) {
                VersionUtils.upgrade(response.getData(), _mActivity);
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<VersionEntity> response) {

            }
        }, false);
        // Resets the bar to the unscrolled state. The callback turns the status-bar spacer white
        // or fully transparent.
        getHomeBarView().setH(0, true);
        getHomeBarView().callback = aBoolean ->
                mBinding.bar2TopMargin.setBackgroundColor(aBoolean ? Color.rgb(255, 255, 255) : Color.TRANSPARENT);
    }

    @Override
    protected int getVariable() {
        return BR.homeViewModule;
    }

    @Override
    protected HomeViewModel getModel() {
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mainmodule_fragment_home;
    }

    @Override
    protected boolean needAddTopEmptyPXView() {
        // The "zhengzhi" flavor sizes its own status-bar spacer in getHomeBarView, so the base
        // class does not add the extra top view.
        return !(NetWorkManager.getInstance().getFlavor().equals("zhengzhi"));
    }

    @Override
    protected void setupUI() {
        // The arguments bundle is kept in a field. fetchHomeData later removes the notification
        // entry from this same object.
        bundle = getArguments();
        if (null != bundle) {
            community = bundle.getString("community_name");
        }
        getHomeBarView().setTitle(getCommunity(community));
        getHomeBarView().setImageRes(R.drawable.foundation_scan, R.drawable.mainmodule_home_message);

        setSwipeBackEnable(false);
        manager = new StatusLayoutManager.Builder(mBinding.smartLayout)
                .setDefaultEmptyClickViewVisible(false)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View view) {
                        // The error layout's retry repeats the full home load, including the door
                        // type request.
                        fetchHomeData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }

                    @Override
                    public void onEmptyChildClick(View view) {

                    }
                }).build();

        mFeatureAdapter = new FeatureAdapter(null);

        mBinding.recyclerView.setHasFixedSize(true);
        // The "ruchen" flavor uses 4 columns in the feature grid. Every other flavor uses 5.
        int spanCount = NetWorkManager.getInstance().getFlavor().equals("ruchen") ? 4 : 5;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, spanCount);
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        mBinding.recyclerView.setAdapter(mFeatureAdapter);

        neighborRecyclerAdapter = new NeighborRecyclerAdapter(new ArrayList<>());
        mBinding.neighborRecyclerView.setAdapter(neighborRecyclerAdapter);

        communityDynamicsAdapter = new CommunityDynamicsAdapter(new ArrayList<>());
        mBinding.communityDynamicsRecyclerView.setAdapter(communityDynamicsAdapter);

        new PixScrollSnapHelper().attachToRecyclerView(mBinding.neighborRecyclerView);
        // Nested scrolling is turned off so that the outer NestedScrollView receives the scroll
        // that drives the bar.
        mBinding.neighborRecyclerView.setNestedScrollingEnabled(false);

        //滚动显示
        new PagerGridSnapHelper().attachToRecyclerView(mBinding.scoreRecyclerView);

        //接入积分商城适配器
        scoreRecyclerAdapter = new ScoreRecyclerAdapter(new ArrayList<>());
        mBinding.scoreRecyclerView.setAdapter(scoreRecyclerAdapter);

        // The badge starts as shown until onSupportVisible gets the real unread state.
        getHomeBarView().setMessageBadge(true);

        setOnListener();

        observeLiveData();
    }

    private void setOnListener() {
        getHomeBarView().onTitleClick(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                //社区
                ARouter.getInstance().build("/feature/SearchActivity")
                        .withString("community_name", getHomeBarView().getTitle())
                        .navigation(_mActivity, SELECT_COMMUNITY_CODE);
            }
        });
        //监听滚动事件
        mBinding.nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Both values are divided by 4 before comparing, so the bar moves in 4-pixel steps.
            // For example, scrolling from 396 to 400 gives 99 - 100 = -1, so the flag is true
            // (moving down). Scrolling from 401 to 402 gives 100 - 100 = 0, so the flag is false
            // even though the view moved.
            getHomeBarView().setH(scrollY / 4, (oldScrollY / 4 - scrollY / 4) < 0);
        });

        getHomeBarView().onScanClick(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                //二维码
                String[] permissions = new String[]{"android.permission.CAMERA"};
                // The QR scanner opens only after camera permission is granted. If it is denied, a
                // permission dialog is shown instead.
                AndPermission.with(_mActivity).runtime().permission(permissions).onGranted(permissions1 -> ARouter.getInstance()
                        .build("/qr/CustomActivity").withInt("code_type", 0)
                        .greenChannel()
                        .navigation()).onDenied(
                        permissions1 -> PermissionDialog.permissionDialog(permissions1, _mActivity)).start();
            }
        });

        neighborRecyclerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Each list click handler uses the shared fast-click guard, so rapid taps open only
            // one page.
            if (NoDoubleClickListener.isFastClick()) {
                return;
            }

            HomeEntity.BbsListBean bean = ((NeighborRecyclerAdapter) adapter).getItem(position);

            ARouter.getInstance().build("/neighbor/NeighborMainActivity")
                    .withString("fragment", "MomentDetailsFragment")
                    .withInt("from", 1)
                    .withInt("postId", bean.getId())
                    .navigation();
        });

        //社区动态点击
        communityDynamicsAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (NoDoubleClickListener.isFastClick()) {
                return;
            }
            CommunityDynamicsItemBean bean = communityDynamicsAdapter.getItem(position);

            Bundle webBundle = new Bundle();
            webBundle.putString("url", bean.getUrl());
            // The page opens first and the view is reported afterwards. The report's result is
            // ignored both ways.
            ARouterNavigator.navigationWebContainer(webBundle);

            enqueue(getApi(MainModuleApi.class).viewCommunityDynamics(bean.getId()), new NetWorkDelegate.BaseEnqueueCall<String>() {
                @Override
                public void onSuccess(ResponseBean<String> response) {

                }

                @Override
                public void onFailure(Throwable throwable, ResponseBean<String> response) {

                }
            }, false);
        });

        //商城的点击事件
        scoreRecyclerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (NoDoubleClickListener.isFastClick()) {
                return;
            }
            HomeEntity.PointsProductListBean pointsProductListBean = ((ScoreRecyclerAdapter) adapter).getItem(position);
            ARouter.getInstance().build("/integral/IntegralMainActivity")
                    .withInt("id", pointsProductListBean.getId()).navigation();
        });

        getHomeBarView().onMessageClick(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (BaseChecker.checkStatus()) {
                    ARouter.getInstance().build("/message/MainActivity").navigation();
                }
            }
        });

        mFeatureAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (NoDoubleClickListener.isFastClick()) {
                return;
            }
            HomeEntity.ModuleListBean moduleListBean = ((FeatureAdapter) adapter).getItem(position);
            //需要做大小程序跳转
            if (moduleListBean.getId() == -1) {//全部服务
                ((MainModuleFragment) getParentFragment()).startBrotherFragment(AllServicePage.newInstance());
            } else if (moduleListBean.getDrillType() == 2) {
                // A single WX manager is created lazily and shared by every mini program launch in
                // this fragment.
                if (null == mWxShareManager) {
                    mWxShareManager = new WXShareManager();
                }
                NavController.navigateToMini(moduleListBean.getWxAppid(), moduleListBean.getWxUrl(), mWxShareManager);
            } else if (moduleListBean.isH5()) {    //模块跳转
                Bundle bundle = new Bundle();
                bundle.putString("url", moduleListBean.getUrl());
                // The turntable and vote paths need the full status check. Every other H5 module
                // only needs a login.
                if ("/Points/TurntableModule".equals(moduleListBean.getAndroidPath())) {
                    bundle.putString("type", moduleListBean.getAndroidPath());
                    if (BaseChecker.checkStatus()) {
                        ARouterNavigator.navigationWebContainer(bundle);
                    }
                } else if ("/vote/VoteModule".equals(moduleListBean.getAndroidPath())) {
                    bundle.putString("type", moduleListBean.getAndroidPath());
                    if (BaseChecker.checkStatus()) {
                        ARouter.getInstance().build("/feature/CollapsingWebContainerActivity").with(bundle).navigation();
                    }
                } else {
                    boolean isCheckLogin = BaseChecker.checkStatus(BaseChecker.CheckStatus.LOGIN);
                    if (isCheckLogin) {
                        bundle.putString("url", moduleListBean.getUrl());
                        ARouterNavigator.navigationWebContainer(bundle);
                    }
                }
            } else  /*原生页面*/ {
                String androidPath = moduleListBean.getAndroidPath();
                // This path opens a fixed mini program through the shared WX manager instead of
                // routing by path.
                if ("/miniprogram/MiniProgramActivity".equals(androidPath)) {
                    if (null == mWxShareManager) {
                        mWxShareManager = new WXShareManager();
                    }
                    mWxShareManager.shareLaunchMiniProgram("gh_xxxxxxxxxxxx", "pages/index/index");
                } else {
                    ARouterNavigator.navigationTo(androidPath);
                }
            }
        });

        mBinding.neighborHeader.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Switching to the neighbor page requires the full status check, not just a login.
                boolean isCheckLogin = BaseChecker.checkStatus(BaseChecker.CheckStatus.ALL);
                if (isCheckLogin) {
                    MainModuleFragment parentFragment = (MainModuleFragment) getParentFragment();
                    if (null != parentFragment) {
                        parentFragment.changeNeighbor();
                    }
                }
            }
        });

        //社区动态更多
        mBinding.communityDynamicsHeader.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                boolean isCheckLogin = BaseChecker.checkStatus(BaseChecker.CheckStatus.ALL);
                if (isCheckLogin) {
                    //社区看点页面
                    ARouterNavigator.navigationTo("/activity/WonderfulReviewFragment");
                }
            }
        });

        //更多积分商城
        mBinding.scoreHeader.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // 跳转积分商城首页
                ARouterNavigator.navigationTo("/integral/IntegralMainActivity");
            }
        });

        // Only pull-to-refresh is enabled. Load-more is off because the home page is a single
        // request.
        mBinding.smartLayout.setEnableLoadMore(false);
        mBinding.smartLayout.setOnRefreshListener(this);
    }

    private void observeLiveData() {
        // The neighbor list is reloaded only when the status turns true. False values are ignored.
        ServiceFactory.getInstance().getConstantService().getStatus4Neighbor().observe(this, aBoolean -> {
            if (aBoolean) {
                updateBBS();
            }
        });

        // The bar title follows the shared community name. An empty name falls back to the "please
        // select" text.
        ServiceFactory.getInstance().getCommunityService().communityName().observe(this, s -> getHomeBarView().setTitle(getCommunity(s)));
    }

    @Override
    public void onPageSelect(int pageIndex) {
        // currentIndex starts at -1, so the first page callback always updates the indicator.
        // Repeated callbacks for the same page are ignored.
        if (currentIndex != pageIndex) {
            currentIndex = pageIndex;
            mBinding.indicator.setSelectedPage(pageIndex);
        }
    }


    @Override
    public void onPageSizeChanged(int pageSize) {

    }

    private void fetchHomeData() {

        int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();
        AccessControlApi api = getApi(AccessControlApi.class);
        // The door type is fetched independently of the home data. A failure here is ignored and
        // does not affect the home page state.
        enqueue(api.getDoorType(communityId), new NetWorkDelegate.BaseEnqueueCall<String>() {
            @Override
            public void onSuccess(ResponseBean<String> response) {
                ServiceFactory.getInstance().getCommunityService().setDoorType(response.getData());
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<String> response) {

            }

        }, false);

        MainModuleApi mainModuleApi = getApi(MainModuleApi.class);

        enqueue(mainModuleApi.home(communityId), new NetWorkDelegate.BaseEnqueueCall<HomeEntity>() {
            @Override
            public void onSuccess(ResponseBean<HomeEntity> response) {
                HomeEntity data = response.getData();
                if (null != data) {
                    ServiceFactory.getInstance().getCommunityService().setAccessControl(data.isBindAccessControl());
                    ServiceFactory.getInstance().getCommunityService().setRemoteOpenDoor(data.isCanRemoteOpenDoor());
                    ServiceFactory.getInstance().getCommunityService().setAccessMsg(data.getAccessControlMsg());

                    Fragment parent = getParentFragment();
                    if (parent instanceof MainModuleFragment) {
                        List<DoorOpenKindList> doorOpenKindList = data.getDoorOpenKindList();
                        ((MainModuleFragment) parent).setDoorData(doorOpenKindList);
                    }
                    // The success layout is shown before the sections render, so a section that is
                    // null only hides itself. It does not put the page into the error state.
                    manager.showSuccessLayout();


                    HomeEntity.EnvironmentMonitorVO environmentMonitorVO = data.getEnvironmentMonitorVO();
                    if (null != environmentMonitorVO) {
                        int db = environmentMonitorVO.getNoise();
                        mBinding.db.setText(String.valueOf(db));
                        String dBColor = ColorUtils.getDBColor(db);
                        mBinding.db.setTextColor(Color.parseColor(dBColor));
                        int temp = environmentMonitorVO.getTemp();
                        mBinding.temp.setText(String.valueOf(temp));
                        int pm = environmentMonitorVO.getPm();
                        String pmText = ColorUtils.getPMText(pm);
                        String pmColor = ColorUtils.getPMColor(pm);
                        mBinding.pmHolder.setText(pmText);
                        mBinding.pmHolder.setTextColor(Color.parseColor(pmColor));

                        mBinding.pm.setText(String.valueOf(pm));
                        mBinding.pm.setTextColor(Color.parseColor(pmColor));

                    }
                    // The three environment cards are shown or hidden together, depending only on
                    // whether the monitor data exists.
                    mBinding.dbCardview.setVisibility(null == environmentMonitorVO ? View.GONE : View.VISIBLE);
                    mBinding.tempCardview.setVisibility(null == environmentMonitorVO ? View.GONE : View.VISIBLE);
                    mBinding.pmCardview.setVisibility(null == environmentMonitorVO ? View.GONE : View.VISIBLE);
                    renderCategory(data.getCenterAdvertisementSixList());
                    renderTopBanner(data.getTopBannerList());
                    List<HomeEntity.ModuleListBean> topModuleList = data.getTopModuleList();
                    List<HomeEntity.ModuleListBean> moduleListBeanList = data.getModuleList();

                    topModuleList = null == topModuleList ? new ArrayList<>() : topModuleList;
                    moduleListBeanList = null == moduleListBeanList ? new ArrayList<>() : moduleListBeanList;
                    renderModules(topModuleList, moduleListBeanList);

                    renderHeadLine(data.getHeadlineList());

                    //广告图
                    HomeEntity.BannerBean centerTopAdvertisement = data.getCenterTopAdvertisement();
                    if (null != centerTopAdvertisement) {
                        mBinding.middleAdImageCardView.setVisibility(View.VISIBLE);
                        GlideImgManager.loadRoundedCornersImg(mContext, R.drawable.base_default_750_364, centerTopAdvertisement.getFilePath(), mBinding.middleAdImage, 4);
                    } else {
                        mBinding.middleAdImageCardView.setVisibility(View.GONE);
                    }
                    //点击
                    mBinding.middleAdImageCardView.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View view) {
                            onBannerBeanClick(centerTopAdvertisement);
                        }
                    });
                    List<HomeEntity.BannerBean> centerAdvertisementList = data.getCenterAdvertisementList();
                    // A fresh adapter is built on each load with non-empty data. On empty data the
                    // list is only hidden.
                    if (null != centerAdvertisementList && centerAdvertisementList.size() > 0) {
                        HomeCenterAdAdapter adapter = new HomeCenterAdAdapter(centerAdvertisementList);
                        adapter.setOnItemClickListener((adapter1, view, position) -> {
                            HomeEntity.BannerBean bannerBean = adapter.getData().get(position);
                            onBannerBeanClick(bannerBean);
                        });

                        mBinding.centerAdsRecyclerview.setAdapter(adapter);
                        mBinding.centerAdsRecyclerview.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.centerAdsRecyclerview.setVisibility(View.GONE);
                    }

                    // 广告格列表
                    List<HomeEntity.BannerBean> adList = data.getCenterAdvertisementFourList();
                    if (adList != null && !adList.isEmpty()) {
                        HomeCenterFourAdAdapter adapter = new HomeCenterFourAdAdapter(adList);
                        adapter.setOnItemClickListener((adapter1, view, position) -> {
                            HomeEntity.BannerBean bannerBean = adapter.getData().get(position);
                            onBannerBeanClick(bannerBean);
                        });

                        mBinding.centerFourAdsRecyclerview.setAdapter(adapter);
                        mBinding.centerFourAdsRecyclerview.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.centerFourAdsRecyclerview.setVisibility(View.GONE);
                    }

                    renderNeighbor(data.getBbsList());

                    renderCommunityDynamics(data.getReviewList());

                    renderStore(data.getPointsProductList());

                    // The bind and speak flags are stored on every successful load, so other pages
                    // read the latest values.
                    PreferencesManager.putObject("is_bind", data.isBindCurrentCommunity());

                    if (!TextUtils.isEmpty(data.getCenterTitle())) {
                        mBinding.title.setText(data.getCenterTitle());
                    }
                    // Visibility follows the text, so an empty title from the server hides the
                    // view and leaves the old text unused.
                    mBinding.title.setVisibility(TextUtils.isEmpty(data.getCenterTitle()) ? View.GONE : View.VISIBLE);

                    if (!TextUtils.isEmpty(data.getCenterSubTitle())) {
                        mBinding.subTitle.setText(data.getCenterSubTitle());
                    }
                    mBinding.subTitle.setVisibility(TextUtils.isEmpty(data.getCenterSubTitle()) ? View.GONE : View.VISIBLE);


                    // The notification payload is handled once, after the first successful load.
                    // It is removed from the arguments bundle so that pull-to-refresh or a retry
                    // does not jump to the message again.
                    if (null != bundle && bundle.containsKey("notificationExtras")) {
                        String notificationExtras = bundle.getString("notificationExtras");
                        if (!TextUtils.isEmpty(notificationExtras)) {
                            //跳转到消息
                            PushManager.getInstance().jump(mContext, notificationExtras);
                            bundle.remove("notificationExtras");
                        }
                    }

                    PreferencesManager.putObject("user_speak", data.isAllowSpeak());

                } else {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_load_error));
                    manager.showErrorLayout();
                }
                // The refresh spinner is finished on every outcome, both here and in onFailure.
                mBinding.smartLayout.finishRefresh();
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<HomeEntity> response) {
                ToastUtil.show(ResourceUtil.getString(R.string.foundation_load_error));
                manager.showErrorLayout();
                mBinding.smartLayout.finishRefresh();
            }
        }, false);

    }

    //头部轮播
    private void renderTopBanner(List<HomeEntity.TopBannerListBean> bannerList) {
        // The banner is always hidden and stopped first. A refresh that returns no banners then
        // leaves it hidden and not turning.
        mBinding.sliderMenuBanner.setVisibility(View.GONE);
        mBinding.sliderMenuBanner.stopTurning();
        if (null != bannerList && bannerList.size() > 0) {
            mBinding.sliderMenuBanner.setVisibility(View.VISIBLE);
            // A single banner is shown without auto-turning. Two or more rotate every 5000 ms.
            if (bannerList.size() > 1) {
                mBinding.sliderMenuBanner.startTurning(5000);
            }
            mBinding.sliderMenuBanner.setPages(new CBViewHolderCreator() {

                @Override
                public Holder createHolder(View itemView) {
                    return new MainModuleBannerAdapter(itemView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.foundation_banner_image;
                }
            }, bannerList)
                    .setPageIndicator(new int[]{R.drawable.foundation_indicator_unselected, R.drawable.foundation_indicator_selected})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener(position -> {
                        if (NoDoubleClickListener.isFastClick()) {
                            return;
                        }
                        onBannerBeanClick(bannerList.get(position));
                    });
        }
    }

    private void renderCategory(List<HomeEntity.BannerBean> bannerList) {
        if (null != bannerList && bannerList.size() > 0) {
            mBinding.categoryLayout.setVisibility(View.VISIBLE);
            mBinding.cateRecyclerview.setHasFixedSize(true);
            mBinding.cateRecyclerview.setNestedScrollingEnabled(false);
            mCateAdapter = new CateAdapter(bannerList);
            mCateAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (null == mWxShareManager) {
                    mWxShareManager = new WXShareManager();
                }
                HomeEntity.BannerBean bannerBean = mCateAdapter.getData().get(position);
                onBannerBeanClick(bannerBean);
            });
            mBinding.cateRecyclerview.setAdapter(mCateAdapter);
        } else {
            mBinding.categoryLayout.setVisibility(View.GONE);
        }
    }

    private void renderModules(List<HomeEntity.ModuleListBean> topModuleList, List<HomeEntity.ModuleListBean> moduleListBeanList) {
        List<HomeEntity.ModuleListBean> totalList = new ArrayList<>();
        // Top modules are tagged with item type 1 and always placed ahead of the regular modules
        // in the grid.
        for (HomeEntity.ModuleListBean moduleListBean : topModuleList) {
            moduleListBean.setItemType(1);
        }
        totalList.addAll(topModuleList);

        totalList.addAll(moduleListBeanList);

        // On an empty result the grid is only hidden. The adapter keeps whatever data it showed
        // before.
        if (totalList.isEmpty()) {
            mBinding.recyclerView.setVisibility(View.GONE);
        } else {
            mFeatureAdapter.setNewData(totalList);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Kept as a field so the visibility callbacks and refresh can stop and restart flipping after
     * the headline is rendered.
     */
    private ViewFlipper flipper;

    private void renderHeadLine(LinkedList<String> headLineList) {
        if (null != headLineList && headLineList.size() > 0) {
            mBinding.quickNotice.setVisibility(View.VISIBLE);
            flipper = mBinding.quickNotice.findViewById(R.id.notice_flipper);
            // Old flips are cleared so that a refresh does not append duplicate headlines.
            flipper.removeAllViews();

            for (int i = 0; i < headLineList.size(); i++) {
                final String title = headLineList.get(i);
                View flipView = LayoutInflater.from(mContext).inflate(R.layout.mainmodule_quicknotice_item, null);
                TextView quick_content = flipView.findViewById(R.id.quick_content);
                quick_content.setText(title);
                TextView quick_count_indicator = flipView.findViewById(R.id.quick_count_indicator);
                // Position label per headline. Three headlines read "1/3", "2/3" and "3/3".
                quick_count_indicator.setText((i + 1) + "/" + headLineList.size());
                flipper.addView(flipView);
            }
            flipper.setInAnimation(_mActivity, R.anim.foundation_in_from_bottom);
            flipper.setOutAnimation(_mActivity, R.anim.foundation_out_from_top);
            flipper.startFlipping();

        } else {
            mBinding.quickNotice.setVisibility(View.GONE);
            if (flipper != null && flipper.isFlipping()) {
                flipper.stopFlipping();
            }
        }
    }

    private void renderNeighbor(List<HomeEntity.BbsListBean> bbsList) {
        if (null != bbsList && bbsList.size() > 0) {
            mBinding.neighborSay.setVisibility(View.VISIBLE);
            neighborRecyclerAdapter.setNewData(bbsList);
            // The adapter lives across refreshes, so the 10 dp white spacer footer is added only
            // the first time. Adding it again on each refresh would stack extra spacers.
            if (neighborRecyclerAdapter.getFooterLayoutCount() == 0) {
                View footerView = new View(mContext);
                footerView.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtil.dpToPx(10), ViewGroup.LayoutParams.MATCH_PARENT));
                footerView.setBackgroundColor(Color.WHITE);
                neighborRecyclerAdapter.addFooterView(footerView, bbsList.size() - 1, LinearLayout.HORIZONTAL);
            }
            ((TextView) mBinding.neighborHeader.findViewById(R.id.header_name)).setText(getResources().getString(R.string.mainmodule_neighbor_title));

            ((TextView) mBinding.neighborHeader.findViewById(R.id.header_sub_name)).setText(getResources().getString(R.string.mainmodule_neighbor_subtitle));

        } else {
            mBinding.neighborSay.setVisibility(View.GONE);
        }
    }

    private void renderCommunityDynamics(List<CommunityDynamicsItemBean> bbsList) {
        if (null != bbsList && !bbsList.isEmpty()) {
            mBinding.communityDynamics.setVisibility(View.VISIBLE);
            communityDynamicsAdapter.setNewData(bbsList);
            // Same rule as the neighbor list: the spacer footer is added only once per adapter.
            if (communityDynamicsAdapter.getFooterLayoutCount() == 0) {
                View footerView = new View(mContext);
                footerView.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtil.dpToPx(10), ViewGroup.LayoutParams.MATCH_PARENT));
                footerView.setBackgroundColor(Color.WHITE);
                communityDynamicsAdapter.addFooterView(footerView, bbsList.size() - 1, LinearLayout.HORIZONTAL);
            }
            ((TextView) mBinding.communityDynamicsHeader.findViewById(R.id.header_name)).setText(getResources().getString(R.string.mainmodule_community_dynamics_title));

            ((TextView) mBinding.communityDynamicsHeader.findViewById(R.id.header_sub_name)).setText(getResources().getString(R.string.mainmodule_community_dynamics_subtitle));

        } else {
            mBinding.communityDynamics.setVisibility(View.GONE);
        }
    }

    private void renderStore(List<HomeEntity.PointsProductListBean> bbsList) {
        int page = 0;
        if (null != bbsList && bbsList.size() > 0) {
            mBinding.scoreHall.setVisibility(View.VISIBLE);
            mBinding.indicator.setVisibility(View.VISIBLE);
            // A new layout manager is attached on each load, and this fragment is registered as
            // its page listener to drive the indicator.
            PagerGridLayoutManager pagerGridLayoutManager = new PagerGridLayoutManager(1, 3, 1);
            pagerGridLayoutManager.setAllowContinuousScroll(false);
            mBinding.scoreRecyclerView.setLayoutManager(pagerGridLayoutManager);
            pagerGridLayoutManager.setPageListener(this);
            scoreRecyclerAdapter.setNewData(bbsList);

            // This is the page count for three items per page, rounded up. Seven products give 7 /
            // 3 + 1 = 3 pages, and six give exactly 2.
            page = bbsList.size() % 3 == 0 ? bbsList.size() / 3 : (bbsList.size() / 3 + 1);

            ((TextView) mBinding.scoreHeader.findViewById(R.id.header_name)).setText(getResources().getString(R.string.mainmodule_store_title));

            ((TextView) mBinding.scoreHeader.findViewById(R.id.header_sub_name)).setText(getResources().getString(R.string.mainmodule_store_subtitle));
        } else {
            mBinding.scoreHall.setVisibility(View.GONE);
            mBinding.indicator.setVisibility(View.GONE);
        }
        // Runs on the empty branch too, with page 0, so the indicator is reset when the product
        // list disappears.
        mBinding.indicator.initIndicator(page);
    }


    private void onBannerBeanClick(HomeEntity.BannerBean bannerBean) {

        if (null == bannerBean) {
            return;
        }

        // Only drill types 2, 3 and 4 navigate, and drillNow records their click statistic. Any
        // other type records it here and goes nowhere.
        if (2 == bannerBean.getDrillType() || 3 == bannerBean.getDrillType() || 4 == bannerBean.getDrillType()) {
            drillNow(bannerBean);
        } else {
            enqueue(ObservableUtils.createStatistics(bannerBean.getId()), response -> {
            }, false);
        }

    }

    /**
     * 跳转处理
     *
     * @param bannerBean bannerBean
     */
    private void drillNow(HomeEntity.BannerBean bannerBean) {
        //统计点击量
        enqueue(ObservableUtils.createStatistics(bannerBean.getId()), response -> {
        }, false);

        // Every drill type reports its click here, once per tap.
        Bundle webBundle = new Bundle();

        //web跳web
        if (bannerBean.getDrillType() == 2) {
            webBundle.putString("url", bannerBean.getUrl());
            ARouterNavigator.navigationWebContainer(webBundle);
            return;
        }

        //webView/miniProgram
        webBundle.clear();
        if (bannerBean.getDrillType() == 3) {
            //原生模块
            if (bannerBean.isH5Module()) {
                if ("/Points/TurntableModule".equals(bannerBean.getAndroidPath())) {
                    boolean isCheckLogin = BaseChecker.checkStatus();
                    if (isCheckLogin) {
                        webBundle.putString("type", "/Points/TurntableModule");
                        webBundle.putString("url", bannerBean.getH5ModuleUrl());
                        ARouterNavigator.navigationWebContainer(webBundle);
                    }
                } else {
                    webBundle.putString("url", bannerBean.getH5ModuleUrl());
                    ARouterNavigator.navigationWebContainer(webBundle);
                }
                return;
            }

            // Module type 1 routes by path alone, except the activity path, which switches the
            // parent to the neighbor page. Type 2 also passes the drill value.
            if (bannerBean.getDrillModuleType() == 1) {
                if ("/mainmodule/activityFragment".equals(bannerBean.getAndroidPath())) {
                    MainModuleFragment parentFragment = (MainModuleFragment) getParentFragment();
                    if (null != parentFragment) {
                        parentFragment.changeNeighbor();
                    }
                } else {
                    ARouterNavigator.navigationTo(bannerBean.getAndroidPath());
                }
            } else if (bannerBean.getDrillModuleType() == 2) {
                ARouterNavigator.navigationTo(bannerBean.getAndroidPath(), bannerBean.getDrillValue());
            }
        } else if (bannerBean.getDrillType() == 4) {   //小程序跳转

            if (null == mWxShareManager) {
                mWxShareManager = new WXShareManager();
            }

            NavController.navigateToMini(bannerBean.getWxAppid(), bannerBean.getWxUrl(), mWxShareManager);

        }
    }


    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        stopFlipper();
        // Cleared whenever the page leaves view. The offline branch of onRefresh reads this flag.
        mDataInit = false;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        startFlipper();
        StatusBarUtil.setStatusTextColor(true, _mActivity);

        MessageApi messageApi = getApi(MessageApi.class);
        // The unread badge is refreshed on every return to view. A failed request clears the badge
        // rather than keeping the old state.
        enqueue(messageApi.getCheckCount(), new NetWorkDelegate.BaseEnqueueCall<CheckCountEntity>() {
            @Override
            public void onSuccess(ResponseBean<CheckCountEntity> response) {
                if (null != response.getData()) {
                    boolean isHasUserSystemMessage = response.getData().isExistUnreadUserSysMsg();
                    boolean isHasUserMessage = response.getData().isExistUnreadUserMsg();
                    getHomeBarView().setMessageBadge(isHasUserMessage || isHasUserSystemMessage);
                }
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<CheckCountEntity> response) {
                getHomeBarView().setMessageBadge(false);
            }
        }, false);
    }


    private String getCommunity(String community) {
        if (!TextUtils.isEmpty(community)) {
            return community;
        } else {
            return ResourceUtil.getString(R.string.mainmodule_please_select_community);
        }
    }

    private void updateBBS() {
        // The community id LiveData must already hold a value, because it is unboxed straight to
        // int.
        int communityId = ServiceFactory.getInstance().getCommunityService().communityId().getValue();
        MainModuleApi mainModuleApi = getApi(MainModuleApi.class);
        enqueue(mainModuleApi.fetchBBSList(communityId), new NetWorkDelegate.BaseEnqueueCall<List<HomeEntity.BbsListBean>>() {
            @Override
            public void onSuccess(ResponseBean<List<HomeEntity.BbsListBean>> response) {
                renderNeighbor(response.getData());
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<List<HomeEntity.BbsListBean>> response) {

            }
        }, false);
    }

    private void stopFlipper() {
        if (null != flipper && flipper.isFlipping()) {
            flipper.stopFlipping();
        }
    }

    private void startFlipper() {
        if (null != flipper && !flipper.isFlipping()) {
            flipper.startFlipping();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Offline, no request is made. The spinner is finished only while mDataInit is set.
        if (NetworkUtil.isConnected(mContext)) {
            // Flipping stops before reloading. renderHeadLine restarts it only if headlines come
            // back.
            stopFlipper();
            fetchHomeData();
        } else {
            if (mDataInit) {
                mBinding.smartLayout.finishRefresh();
            }
        }
    }

    /**
     * Called many times. Every call reapplies the bar visibility and the banner height: 220 dp
     * under "zhengzhi", with a spacer sized to the status bar, and 180 dp otherwise. Any change
     * here affects all callers.
     */
    private BarView getHomeBarView() {
        if (NetWorkManager.getInstance().getFlavor().equals("zhengzhi")) {
            mBinding.barView.setVisibility(View.GONE);
            mBinding.barContainer.setVisibility(View.VISIBLE);
            int statusBarHeight = getStatusBarHeight();
            ViewGroup.LayoutParams layoutParams = mBinding.bar2TopMargin.getLayoutParams();
            layoutParams.height = statusBarHeight;
            mBinding.bar2TopMargin.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams menuParams = mBinding.sliderMenuBanner.getLayoutParams();
            menuParams.height = DisplayUtil.dpToPx(220);
            mBinding.sliderMenuBanner.setLayoutParams(menuParams);

            return mBinding.barView2;

        } else {
            ViewGroup.LayoutParams layoutParams = mBinding.sliderMenuBanner.getLayoutParams();
            layoutParams.height = DisplayUtil.dpToPx(180);
            mBinding.sliderMenuBanner.setLayoutParams(layoutParams);
            mBinding.barContainer.setVisibility(View.GONE);
            mBinding.barView.setVisibility(View.VISIBLE);
            return mBinding.barView;
        }
    }
}
