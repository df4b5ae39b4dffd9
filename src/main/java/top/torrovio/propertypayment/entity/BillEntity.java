/*
 * Holds one month of a bill: its selection and open state, the fee lines shown when open, a month
 * label and a total fee kept as a string. The label is parsed on demand into year and month
 * numbers. The selection code turns these into month counts from a base year.
 */
package top.torrovio.propertypayment.entity;

import java.util.LinkedList;

public class BillEntity {

    private boolean isSelect = false;
    private boolean isExpand = false;
    private LinkedList<CostItem> feeList;
    private String month;
    private String totalFee;

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public LinkedList<CostItem> getFeeList() {
        return feeList;
    }

    public void setFeeList(LinkedList<CostItem> feeList) {
        this.feeList = feeList;
    }

    public String getMonth() {
        return month;
    }

    /**
     * Reads characters 5 and 6 of the label as the month, only when the label is exactly 8
     * characters long; any other length or a non-numeric part gives 0.
     */
    public int getIntMonth() {
        int monthInt = 0;

        if (month.length() == 8) {
            String mS = month.substring(5, 7);
            try {
                monthInt = Integer.parseInt(mS);
            } catch (Exception e) {
                monthInt = 0;
            }
        }
        return monthInt;
    }

    /**
     * Reads the first four characters as the year, under the same 8-character rule; otherwise 0.
     */
    public int getIntYear() {
        int yearInt = 0;
        if (month.length() == 8) {
            String mS = month.substring(0, 4);
            try {
                yearInt = Integer.parseInt(mS);
            } catch (Exception e) {
                yearInt = 0;
            }
        }
        return yearInt;
    }

    /**
     * Months from the start of defaultYear: month 3 of the following year gives 3 + 12 = 15.
     */
    public int getCalculateMonth(int defaultYear) {
        return getIntMonth() + ((getIntYear() - defaultYear) * 12);
    }

    /**
     * Only the year part: 12 for each year after defaultYear, negative for years before it.
     */
    public int getCalculateYearMonth(int defaultYear) {
        return ((getIntYear() - defaultYear) * 12);
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }


    /**
     * One fee line in a month's breakdown; amounts are strings except the late fee, a float.
     */
    public static class CostItem {
        private String date;
        private String fee;
        private String feeId;
        private String feeName;
        private float lateFee;

        public float getLateFee() {
            return lateFee;
        }

        public void setLateFee(float lateFee) {
            this.lateFee = lateFee;
        }

        public String getFeeName() {
            return feeName;
        }

        public void setFeeName(String feeName) {
            this.feeName = feeName;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getFeeId() {
            return feeId;
        }

        public void setFeeId(String feeId) {
            this.feeId = feeId;
        }
    }
}
