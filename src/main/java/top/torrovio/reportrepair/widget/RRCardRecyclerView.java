/*
 * Self-contained card list. The adapter is created with an empty list when the view is built, and
 * the constructor gives the list a vertical linear layout. Callers supply kinds through setData
 * and receive taps through setItemClickListener; both are forwarded to the adapter, which fills
 * each card with the kind's name and description.
 */
package top.torrovio.reportrepair.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.reportrepair.R;
import top.torrovio.reportrepair.entity.RRSelectorEntity;

/**
 * A vertical list with one card (name and description) per repair kind.
 */
public class RRCardRecyclerView extends RecyclerView {

    private final CardAdapter mAdapter = new CardAdapter();

    /**
     * This is the only constructor, and it takes XML attributes, so the view is made by layout
     * inflation.
     */
    public RRCardRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(mAdapter);
    }

    public void setItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
    }

    public void setData(List<RRSelectorEntity.RepairKindListBean> data) {
        // Replaces the kinds on screen with the given list and refreshes every card.
        mAdapter.setNewData(data);
    }

    private static class CardAdapter extends BaseQuickAdapter<RRSelectorEntity.RepairKindListBean, BaseViewHolder> {

        CardAdapter() {
            super(R.layout.reportrepair_card_item, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, RRSelectorEntity.RepairKindListBean item) {
            // Both texts are set each time a row is bound, so a recycled card never keeps the
            // previous kind's text.
            helper.setText(R.id.reportrepair_card_name, item.getName())
                    .setText(R.id.reportrepair_card_description, item.getDescription());
        }
    }
}
