/*
 * Shows bill months as a sectioned list of title rows and month rows, and lets the user pick which
 * months to pay. Taps go through setItemSelect. When canCheck is false, a tap opens or closes a
 * month's fee breakdown. Otherwise it changes the selection under contiguous-run rules, or under
 * half-year rules for the ruchen flavor. Selection changes end in
 * calculateAllMoneyAndNotifyDataChange, which sums the selected fees and reports them through
 * SelectCallBack. The start and end of the selectable run are cached as data indices, so the
 * constructors and setNewData recompute them whenever the data is replaced.
 */
package top.torrovio.propertypayment.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.utils.BigDecimalUtils;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.propertypayment.R;
import top.torrovio.propertypayment.entity.BillEntity;
import top.torrovio.propertypayment.entity.BillSection;

public class BillSectionAdapter extends BaseSectionQuickAdapter<BillSection, BaseViewHolder> {
    private SelectCallBack mSelectCallBack;
    /**
     * Number of rows from defaultStartPosition onward that taps cannot change; setForceMonth keeps
     * it at zero or more.
     */
    private int forceMonth = 0;

    /**
     * Data index one past the first type-1 row, or the last index when there is none (-1 for empty
     * data); selection never reaches back before it.
     */
    private int defaultStartPosition = 0;
    /**
     * Last selectable row, from getEndPosition; selecting it while unselected reports select-all.
     */
    private int defaultEndPosition = 0;

    /**
     * When false the list is read-only: selection icons and title markers are hidden, and a tap
     * opens or closes a month instead of selecting it.
     */
    private boolean canCheck = true;

    private int lineHeight;

    public BillSectionAdapter(List<BillSection> list) {
        super(R.layout.propertypayment_bill_content_item, R.layout.propertypayment_bill_title_item, list);
        lineHeight = DisplayUtil.dpToPx(1);
        getDefaultPosition();
        getEndPosition();
    }

    public BillSectionAdapter(List<BillSection> list, boolean canCheck) {
        super(R.layout.propertypayment_bill_content_item, R.layout.propertypayment_bill_title_item, list);
        lineHeight = DisplayUtil.dpToPx(1);
        this.canCheck = canCheck;
        getDefaultPosition();
        getEndPosition();
    }

    @Override
    protected void convertHead(BaseViewHolder helper, BillSection item) {

        helper.setText(R.id.bill_title, item.header);
        View view = helper.getView(R.id.bill_title_view);

        // Data index of the row before this title: adapter position minus header views minus one,
        // clamped to 0 for the first row.
        int i = helper.getAdapterPosition() - getHeaderLayoutCount() - 1;

        if (i <= 0) {
            i = 0;
        }

        BillSection nextSection = getData().get(i);

        ConstraintLayout constraintLayout = helper.getView(R.id.bill_title_container);
        RecyclerView.LayoutParams layoutParams =
                (RecyclerView.LayoutParams) constraintLayout.getLayoutParams();

        if (nextSection.t != null) {
            if (!nextSection.t.isExpand()) {
                layoutParams.topMargin = 0;
            } else {
                layoutParams.topMargin = 0;
            }
        } else {
            layoutParams.topMargin = 0;
        }

        // The coloured marker only appears in selectable mode; type-0 sections get a fixed red,
        // every other type the main colour.
        if (!canCheck) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            if (item.getBillType() == 0) {
                view.setBackgroundColor(Color.parseColor("#EC684B"));
            } else {
                view.setBackgroundColor(ResourceUtil.getColor(R.color.mainColor));
            }
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(BaseViewHolder helper, BillSection item) {

        // The stored total is shown as is, prefixed with a yuan sign.
        helper.setText(R.id.bill_content_date, item.t.getMonth())
                .setText(R.id.bill_content_cost, "￥" + item.t.getTotalFee());

        ImageView imageButton = helper.getView(R.id.propertypayment_imageview);

        if (canCheck) {
            imageButton.setVisibility(View.VISIBLE);
            // Type-0 months always show the red icon; type-1 months switch icon with their
            // selection; other types set no background here.
            if (item.getBillType() ==  0) {
                imageButton.setBackgroundResource(R.drawable.propertypayment_bill_done_red);
            } else if (item.getBillType() == 1) {
                if (item.t.isSelect()) {
                    imageButton.setBackgroundResource(R.drawable.foundation_time_line_done);
                } else {
                    imageButton.setBackgroundResource(R.drawable.propertypayment_bill_done_white);
                }
            }
        } else {
            imageButton.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = helper.getView(R.id.bill_content);
        // Touches on the nested fee list are passed to the row view, so a tap on an open month
        // still reaches the row.
        recyclerView.setOnTouchListener((v, event) -> helper.itemView.onTouchEvent(event));

        View lineView = helper.getView(R.id.bill_content_line);
        if (item.t.isExpand()) {
            recyclerView.setVisibility(View.VISIBLE);
            // A new CostAdapter is built from the month's fee list on every bind.
            recyclerView.setAdapter(new CostAdapter(R.layout.propertypayment_bill_content_layout_content, item.t.getFeeList()));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setFocusable(false);
        } else {
            recyclerView.setVisibility(View.GONE);

            // The divider shows unless the row that follows is a title. The index checked is the
            // adapter position, moved on by one in read-only mode. An index past the data end
            // keeps the line visible, and INVISIBLE keeps the divider's space.
            int position = helper.getAdapterPosition();

            if (!canCheck) {
                position++;
            }

            if (position >= getData().size()) {
                lineView.setVisibility(View.VISIBLE);
            } else {
                if (getData().get(position).isHeader) {
                    lineView.setVisibility(View.INVISIBLE);
                } else {
                    lineView.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @Override
    public void setNewData(@Nullable List<BillSection> data) {
        // Start and end are data indices, so they are recomputed after the data is swapped.
        super.setNewData(data);
        getDefaultPosition();
        getEndPosition();
    }

    /**
     * Select-all taps the end row, which setItemSelect fills back toward defaultStartPosition.
     * Unselect taps the first unlocked row, which clears forward from there. Each does nothing if
     * its target row is already in the wanted state.
     */
    public void setSelect(boolean isAll) {
        if (!canCheck) {
            return;
        }
        if (isAll) {

            BillEntity billEntity = getData().get(defaultEndPosition).t;

            if (billEntity != null && !billEntity.isSelect()) {
                setItemSelect(defaultEndPosition);
            }

        } else {

            // Deselecting clears forward from the tapped row, so tapping the first tappable row
            // clears the whole run. When the forced months reach the end there is none.
            if (defaultStartPosition + forceMonth >= getData().size()) {
                return;
            }
            BillEntity billEntity = getData().get(defaultStartPosition+ forceMonth).t;

            if (billEntity != null && billEntity.isSelect()) {
                setItemSelect(defaultStartPosition+ forceMonth);
            }

        }
    }

    /**
     * Types 0,0,1,1,1 give 3; with no type-1 row the start is the last index, or -1 when the list
     * is empty.
     */
    private void getDefaultPosition() {
        defaultStartPosition = getData().size() - 1;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getBillType() == 1) {
                defaultStartPosition = i + 1;
                break;
            }
        }
        LogUtil.e("defaultStartPosition:" + defaultStartPosition);
    }

    /**
     * Last row of the type-1 run when rows of another type follow it, otherwise the last index.
     * Types 0,0,1,1,1,0 give 4.
     */
    private void getEndPosition() {
        defaultEndPosition = getData().size() - 1;
        boolean setEnd = false;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getBillType() == 1) {
                setEnd = true;
            } else {
                if (setEnd) {
                    defaultEndPosition = i - 1;
                    break;
                }
            }
        }
        LogUtil.e("defaultEndPosition:" + defaultEndPosition);
    }

    /**
     * Handles a tap on the row at position, which is a data index, not an adapter position.
     */
    public void setItemSelect(int position) {
        LogUtil.e("TAG position:" + position);
        LogUtil.e("TAG defaultStartPosition:" + defaultStartPosition);
        if (!canCheck) {
            // 点击展开收缩
            getData().get(position).t.setExpand(!getData().get(position).t.isExpand());
            // The following row is refreshed too when it is a title, since convertHead reads the
            // row before it.
            int itemCount = 1;
            int nextPosition = position + 1;
            if (nextPosition < getData().size()) {
                if (getData().get(nextPosition).isHeader) {
                    itemCount = 2;
                }
            }

            // 父RV需要添加HeaderLayout偏移量
            notifyItemRangeChanged(getHeaderLayoutCount() + position, itemCount);
            return;
        }
        // Type-0 months ignore taps.
        if (getData().get(position).getBillType() == 0) {
            return;
        }

        // The ruchen flavor replaces the contiguous rules below with half-year rules; any
        // exception there is swallowed and the tap ends.
        if (NetWorkManager.getInstance().getFlavor().equals("ruchen")) {
            try {
                ruchenBillSelectRules(position);
            } catch (Exception e) {

            }
            return;
        }


        // Rows before the start, and the first forceMonth rows after it, are locked.
        if (position < defaultStartPosition + forceMonth) {
            return;
        }

        int changedCount = 0;

        if (getData().get(position).t.isSelect()) {

            if (null != mSelectCallBack) {
                mSelectCallBack.onSelectAll(false);
            }

            // Clear forward until the first unselected row or the next header, which keeps the
            // selected months contiguous.
            for (int i = position; i < getData().size(); i++) {
                if (!getData().get(i).isHeader && getData().get(i).t.isSelect()) {
                    getData().get(i).t.setSelect(false);
                    changedCount++;
                } else {
                    break;
                }
            }
        } else {
            if (position == defaultEndPosition) {
                if (null != mSelectCallBack) {
                    mSelectCallBack.onSelectAll(true);
                }
            }
            // Fills backward until an already selected row or defaultStartPosition, so the
            // selection stays one contiguous run. position ends at the lowest changed row so the
            // range refresh starts there. With start 3 and rows 3 and 4 selected, tapping 7
            // selects 7, 6 and 5, then refreshes 3 rows from 5.
            for (int i = position; i >= defaultStartPosition; i--) {
                if (getData().get(i).t.isSelect()) {
                    break;
                } else {
                    getData().get(i).t.setSelect(true);
                    changedCount++;
                    position = i;
                }
            }
        }

        calculateAllMoneyAndNotifyDataChange(position, changedCount);
    }

    public SelectCallBack getSelectCallBack() {
        return mSelectCallBack;
    }

    public void setSelectCallBack(SelectCallBack selectCallBack) {
        mSelectCallBack = selectCallBack;

    }

    public int getForceMonth() {
        return forceMonth;
    }

    public void setForceMonth(int forceMonth) {
        this.forceMonth = forceMonth;
        if (forceMonth < 0) {
            this.forceMonth = 0;
        }
    }

    /**
     * Snaps the selection to half-year limits, counted in months from the start of the first
     * selectable row's year. Tapping an unselected month selects through month 6 or 12 of its
     * year, by its half. Tapping a selected second-half month keeps through month 6 of its year,
     * and a selected first-half month keeps through month 12 of the year before. Tapping
     * unselected month 8 one year after the base year gives 12 + 12 = 24, selecting every row up
     * to month 12 of that year.
     */
    private void ruchenBillSelectRules(int position) {

        BillEntity tBillEntity = getData().get(position).t;

        if (tBillEntity == null) {
            return;
        }

        int defaultYear = getData().get(defaultStartPosition).t.getIntYear();

        int month = tBillEntity.getIntMonth();

        int monthCount = 6;

        if (!tBillEntity.isSelect()) {
            if (month > 6) {
                // 下半年
                monthCount = 12;
            } else {
                // 上半年
                monthCount = 6;
            }
        } else {
            if (month <= 6) {
                // 上半年
                monthCount = 0;
            }
        }

        monthCount += tBillEntity.getCalculateYearMonth(defaultYear);

        boolean isFullSelect = true;

        BillEntity entity;

        for (int i = defaultStartPosition; i < getData().size(); i++) {
            entity = getData().get(i).t;
            // Header rows carry no bill.
            if (entity == null) {
                continue;
            }
            // A row is selected exactly when its month count is within the limit, so rows past it
            // are cleared.
            entity.setSelect(entity.getCalculateMonth(defaultYear) <= monthCount);
            if (!entity.isSelect()) {
                isFullSelect = false;
            }
        }

        if (mSelectCallBack != null) {
            mSelectCallBack.onSelectAll(isFullSelect);
        }

        // -1 asks for a full refresh, since any row may have changed.
        calculateAllMoneyAndNotifyDataChange(-1, -1);
    }

    /**
     * Adds the fee strings of selected month rows through BigDecimalUtils, starting from "0", and
     * reports the sum via onMoneyChanged. It then refreshes everything when pos or count is -1,
     * else count rows from pos shifted by the header view count.
     */
    private void calculateAllMoneyAndNotifyDataChange(int pos, int count) {

        String addCount = "0";
        BillSection billSection;
        BillEntity billEntity;
        for (int i = 0; i < getData().size(); i++) {
            billSection = getData().get(i);
            billEntity = billSection.t;
            // isHeader is tested first so a title row's bill is never read.
            if (!billSection.isHeader && billEntity.isSelect()) {
                addCount = BigDecimalUtils.add(addCount, billEntity.getTotalFee(), 2);
            }
        }
        LogUtil.e("total:" + addCount);

        if (null != mSelectCallBack) {
            mSelectCallBack.onMoneyChanged(addCount);
        }
        if (pos == -1 || count == -1) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeChanged(getHeaderLayoutCount() + pos, count);
        }
    }

    /**
     * onSelectAll reports whether the selection now covers the whole run; onMoneyChanged gets the
     * new total of the selected fees as a string.
     */
    public interface SelectCallBack {

        void onSelectAll(boolean isAll);

        void onMoneyChanged(String money);
    }

}
