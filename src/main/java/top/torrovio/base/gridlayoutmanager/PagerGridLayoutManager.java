/*
 * Paged grid that scrolls horizontally. Items fill each page row by row, and a single pixel offset
 * moves across pages placed one span apart. onLayoutChildren and scrollHorizontallyBy both clamp
 * the offset and then call fill, which keeps only the visible pages' views and positions them from
 * the offset. PageListener is told about page-count and selected-page changes. PagerGridSnapHelper
 * reads mOffset, pageSpan and the page helpers to settle on whole pages.
 */
package top.torrovio.base.gridlayoutmanager;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out page by page, rows x columns a page, pages side by side as wide as the list (horizontal only;
 * the orientation argument is not used). Only the pages on screen hold views. A list that wraps its height takes
 * rows x the first item's height.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    private final int mRows;
    private final int mColumns;
    final int mOnePageSize;
    /**
     * Scroll position in pixels from the start of page 0, kept between 0 and the start of the last
     * page.
     */
    int mOffset;
    boolean mAllowContinuousScroll = true;
    private int mItemWidth;
    private int mItemHeight;
    /**
     * Both fields start at -1 so the first layout always reports the page count and the first
     * selected page.
     */
    private int mPageCount = -1;
    private int mPageIndex = -1;
    private PageListener mPageListener;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        mRows = rows;
        mColumns = columns;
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
        int mode = View.MeasureSpec.getMode(heightSpec);
        // An EXACTLY height is kept as it is. Otherwise item 0, measured one column wide, sets the
        // row height. For example, a width of 1080px and 4 columns give 270px cells; an item 200px
        // tall and 2 rows give 400px plus padding, capped by any AT_MOST limit.
        if (mode != View.MeasureSpec.EXACTLY && state.getItemCount() > 0) {
            View child = recycler.getViewForPosition(0);
            int width = (View.MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight()) / mColumns;
            child.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    getChildMeasureSpec(0, View.MeasureSpec.UNSPECIFIED, 0, child.getLayoutParams().height, true));
            int height = child.getMeasuredHeight() * mRows + getPaddingTop() + getPaddingBottom();
            recycler.recycleView(child);
            if (mode == View.MeasureSpec.AT_MOST) {
                height = Math.min(height, View.MeasureSpec.getSize(heightSpec));
            }
            heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) {
            // The pre-layout pass is skipped, so only the real layout pass places views.
            return;
        }
        mItemWidth = pageSpan() / mColumns;
        mItemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / mRows;
        int pageCount = pageCount();
        // Clamping here covers lists that lost items or width, which would otherwise leave the
        // offset past the last page.
        mOffset = clampOffset(mOffset);
        // Scrapping every view first makes fill fetch and re-measure each visible view at the new
        // cell size.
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
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int offset = clampOffset(mOffset + dx);
        // Returning only the consumed distance tells RecyclerView it reached an edge, so a drag or
        // fling stops at the first or last page.
        int consumed = offset - mOffset;
        mOffset = offset;
        fill(recycler);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            selectPage();
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // Gives the sign of the distance to the start of the target's page. For example, position
        // 10 at 8 items a page lies on page 1, so with a span of 1000 and an offset of 0 the
        // vector is +1.
        return new PointF(Integer.signum(targetPosition / mOnePageSize * pageSpan() - mOffset), 0);
    }

    @Override
    public int computeHorizontalScrollOffset(@NonNull RecyclerView.State state) {
        return mOffset;
    }

    @Override
    public int computeHorizontalScrollExtent(@NonNull RecyclerView.State state) {
        return pageSpan();
    }

    @Override
    public int computeHorizontalScrollRange(@NonNull RecyclerView.State state) {
        return pageCount() * pageSpan();
    }

    int pageSpan() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    int pageCount() {
        // Ceiling division: 17 items at 8 a page give 3 pages, and 0 items give 0 pages.
        return (getItemCount() + mOnePageSize - 1) / mOnePageSize;
    }

    // Between the first page and the start of the last one.
    private int clampOffset(int offset) {
        // With no pages the upper bound is negative, and the max brings the offset back to 0.
        return Math.max(0, Math.min(offset, (pageCount() - 1) * pageSpan()));
    }

    // The page that covers most of the list.
    int nearestPage() {
        int span = pageSpan();
        // Rounds to the nearest page. With a span of 1000, an offset of 1400 gives page 1 and an
        // offset of 1600 gives page 2.
        return span <= 0 ? 0 : (mOffset + span / 2) / span;
    }

    private void selectPage() {
        int page = nearestPage();
        // Listeners hear only actual changes, and nothing while the list is empty.
        if (pageCount() > 0 && page != mPageIndex) {
            mPageIndex = page;
            if (mPageListener != null) {
                mPageListener.onPageSelect(page);
            }
        }
    }

    // Keeps views for the items of the pages on screen only and puts each at its cell of its page.
    private void fill(RecyclerView.Recycler recycler) {
        int span = pageSpan();
        if (span <= 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        // first is the start of the page under the left edge, and last is the end of the page
        // under the right edge's last pixel. With a span of 1000, 8 items a page and an offset of
        // 1400, that covers items 8 to 23, two pages.
        int first = mOffset / span * mOnePageSize;
        int last = Math.min(getItemCount(), ((mOffset + span - 1) / span + 1) * mOnePageSize);
        // Walking backwards keeps the lower indices valid while views are removed.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            int position = getPosition(getChildAt(i));
            if (position < first || position >= last) {
                removeAndRecycleViewAt(i, recycler);
            }
        }
        for (int position = first; position < last; position++) {
            View child = findViewByPosition(position);
            if (child == null) {
                child = recycler.getViewForPosition(position);
                addView(child);
                // Only newly added views are measured. Views kept from the previous fill during a
                // scroll already have the cell size.
                child.measure(View.MeasureSpec.makeMeasureSpec(mItemWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(mItemHeight, View.MeasureSpec.EXACTLY));
            }
            int cell = position % mOnePageSize;
            // Page origin minus the offset, plus the column. For example, position 10 with 4
            // columns, 250px cells, a span of 1000 and an offset of 600 sits in cell 2, so left is
            // 1000 - 600 + 500 = 900.
            int left = getPaddingLeft() + position / mOnePageSize * span - mOffset + cell % mColumns * mItemWidth;
            int top = getPaddingTop() + cell / mColumns * mItemHeight;
            layoutDecorated(child, left, top, left + mItemWidth, top + mItemHeight);
        }
    }

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }
}
