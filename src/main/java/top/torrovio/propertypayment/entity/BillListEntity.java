package top.torrovio.propertypayment.entity;

import java.util.List;

/**
 * The bills of one community: groups in display order (billType 0: months that must be paid,
 * 1: months the payer may choose), and how many of the first choosable months are forced.
 */
public class BillListEntity {

    private int forceMonth;
    private List<BillGroup> groups;

    public int getForceMonth() {
        return forceMonth;
    }

    public List<BillGroup> getGroups() {
        return groups;
    }

    public static class BillGroup {
        private String title;
        private int billType;
        private List<BillEntity> bills;

        public String getTitle() {
            return title;
        }

        public int getBillType() {
            return billType;
        }

        public List<BillEntity> getBills() {
            return bills;
        }
    }
}
