/*
 * Binds each BillEntity.CostItem into a row: the fee name, and the fee prefixed with a yuan sign.
 * The caller chooses the row layout.
 */
package top.torrovio.propertypayment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

import top.torrovio.propertypayment.R;
import top.torrovio.propertypayment.entity.BillEntity;

/**
 * The fee rows of an expanded bill month.
 */
public class CostAdapter extends BaseQuickAdapter<BillEntity.CostItem, BaseViewHolder> {

    /**
     * layoutResId must contain propertypayment_fee_name and propertypayment_fee, because convert
     * writes both.
     */
    public CostAdapter(int layoutResId, LinkedList<BillEntity.CostItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillEntity.CostItem item) {
        helper.setText(R.id.propertypayment_fee_name, item.getFeeName())
                .setText(R.id.propertypayment_fee, "￥" + item.getFee());
    }
}
