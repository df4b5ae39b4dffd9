// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): header rows use the section head
// layout and convertHead(), the others convert().
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private static final int HEADER = -2;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        mLayouts.put(HEADER, sectionHeadResId);
    }

    protected abstract void convertHead(K helper, T item);

    @Override
    int getDefItemViewType(int position) {
        return getData().get(position).isHeader ? HEADER : 0;
    }

    /**
     * Unlike the library, a header row is not given full span in a staggered grid.
     */
    @Override
    void bind(K helper, T item) {
        if (item.isHeader) {
            convertHead(helper, item);
        } else {
            convert(helper, item);
        }
    }
}
