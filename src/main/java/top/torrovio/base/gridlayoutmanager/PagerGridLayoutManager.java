package top.torrovio.base.gridlayoutmanager;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out page by page, rows x columns a page, each page as wide (HORIZONTAL) or as high (VERTICAL) as
 * the list. Only the pages on screen hold views. A list that wraps its height takes rows x the first item's height.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private final int mRows;
    private final int mColumns;
    private final int mOrientation;
    final int mOnePageSize;
    int mOffset;
    boolean mAllowContinuousScroll = true;
    private int mItemWidth;
    private int mItemHeight;
    private int mPageCount = -1;
    private int mPageIndex = -1;
    private PageListener mPageListener;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        mRows = rows;
        mColumns = columns;
        mOrientation = orientation;
        mOnePageSize = rows * columns;
    }

    public void setAllowContinuousScroll(boolean allowContinuousScroll) {
        mAllowContinuousScroll = allowContinuousScroll;
    }

    public void setPageListener(PageListener pageListener) {
        mPageListener = pageListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
        if (mOrientation == HORIZONTAL && View.MeasureSpec.getMode(heightSpec) != View.MeasureSpec.EXACTLY
                && state.getItemCount() > 0) {
            View child = recycler.getViewForPosition(0);
            int width = (View.MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight()) / mColumns;
            child.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    getChildMeasureSpec(0, View.MeasureSpec.UNSPECIFIED, 0, child.getLayoutParams().height, true));
            int height = child.getMeasuredHeight() * mRows + getPaddingTop() + getPaddingBottom();
            recycler.recycleView(child);
            if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.AT_MOST) {
                height = Math.min(height, View.MeasureSpec.getSize(heightSpec));
            }
            heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) {
            return;
        }
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / mColumns;
        mItemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / mRows;
        int pageCount = (state.getItemCount() + mOnePageSize - 1) / mOnePageSize;
        mOffset = Math.max(0, Math.min(mOffset, (pageCount - 1) * pageSpan()));
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
        if (pageCount != mPageCount) {
            mPageCount = pageCount;
            if (mPageListener != null) {
                mPageListener.onPageSizeChanged(pageCount);
            }
        }
        selectPage();
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            selectPage();
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int direction = Integer.signum(targetPosition / mOnePageSize * pageSpan() - mOffset);
        return mOrientation == HORIZONTAL ? new PointF(direction, 0) : new PointF(0, direction);
    }

    @Override
    public int computeHorizontalScrollOffset(@NonNull RecyclerView.State state) {
        return canScrollHorizontally() ? mOffset : 0;
    }

    @Override
    public int computeHorizontalScrollExtent(@NonNull RecyclerView.State state) {
        return canScrollHorizontally() ? pageSpan() : 0;
    }

    @Override
    public int computeHorizontalScrollRange(@NonNull RecyclerView.State state) {
        return canScrollHorizontally() ? pageCount() * pageSpan() : 0;
    }

    @Override
    public int computeVerticalScrollOffset(@NonNull RecyclerView.State state) {
        return canScrollVertically() ? mOffset : 0;
    }

    @Override
    public int computeVerticalScrollExtent(@NonNull RecyclerView.State state) {
        return canScrollVertically() ? pageSpan() : 0;
    }

    @Override
    public int computeVerticalScrollRange(@NonNull RecyclerView.State state) {
        return canScrollVertically() ? pageCount() * pageSpan() : 0;
    }

    int pageSpan() {
        return mOrientation == HORIZONTAL ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    int pageCount() {
        return (getItemCount() + mOnePageSize - 1) / mOnePageSize;
    }

    /**
     * The page that covers most of the list.
     */
    int nearestPage() {
        int span = pageSpan();
        return span <= 0 ? 0 : (mOffset + span / 2) / span;
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        int offset = Math.max(0, Math.min(mOffset + delta, (pageCount() - 1) * pageSpan()));
        int consumed = offset - mOffset;
        mOffset = offset;
        fill(recycler);
        return consumed;
    }

    private void selectPage() {
        int page = nearestPage();
        if (pageCount() > 0 && page != mPageIndex) {
            mPageIndex = page;
            if (mPageListener != null) {
                mPageListener.onPageSelect(page);
            }
        }
    }

    /**
     * Keeps views for the items of the pages on screen only and puts each at its cell of its page.
     */
    private void fill(RecyclerView.Recycler recycler) {
        int span = pageSpan();
        if (span <= 0 || getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        int first = mOffset / span * mOnePageSize;
        int last = Math.min(getItemCount(), ((mOffset + span - 1) / span + 1) * mOnePageSize);
        boolean[] attached = new boolean[last - first];
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            int position = getPosition(child);
            if (position < first || position >= last) {
                removeAndRecycleView(child, recycler);
            } else {
                attached[position - first] = true;
            }
        }
        for (int position = first; position < last; position++) {
            if (!attached[position - first]) {
                View child = recycler.getViewForPosition(position);
                addView(child);
                child.measure(View.MeasureSpec.makeMeasureSpec(mItemWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(mItemHeight, View.MeasureSpec.EXACTLY));
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = getPosition(child);
            int cell = position % mOnePageSize;
            int pageStart = position / mOnePageSize * span - mOffset;
            int left = getPaddingLeft() + cell % mColumns * mItemWidth;
            int top = getPaddingTop() + cell / mColumns * mItemHeight;
            if (mOrientation == HORIZONTAL) {
                left += pageStart;
            } else {
                top += pageStart;
            }
            layoutDecorated(child, left, top, left + mItemWidth, top + mItemHeight);
        }
    }

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }
}
