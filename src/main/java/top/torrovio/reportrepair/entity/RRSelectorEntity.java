/*
 * Serializable payload of the repair-kinds request: a list of kinds, each with an id, a display
 * name, a description, payment and warranty flags, and an alert text. Because the types are
 * Serializable, the whole object or a single kind can go into a Bundle or Intent extra.
 */
package top.torrovio.reportrepair.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The repair kinds a community offers.
 */
public class RRSelectorEntity implements Serializable {

    /**
     * The list has no initializer and no setter in this class, so it is null unless filled from
     * outside; callers must handle null before iterating.
     */
    private List<RepairKindListBean> repairKindList;

    public List<RepairKindListBean> getRepairKindList() {
        return repairKindList;
    }

    public static class RepairKindListBean implements Serializable {
        private int id;
        private String name;
        private String description;
        private boolean needPay;
        private boolean repairInWarranty;
        private String alert;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public boolean isNeedPay() {
            return needPay;
        }

        public void setNeedPay(boolean needPay) {
            this.needPay = needPay;
        }

        public boolean isRepairInWarranty() {
            return repairInWarranty;
        }

        public void setAlert(String alert) {
            this.alert = alert;
        }
    }
}
