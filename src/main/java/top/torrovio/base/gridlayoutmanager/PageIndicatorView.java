/*
 * Row of page dots for a paged list. initIndicator rebuilds one dot per page and selects the
 * first; setSelectedPage then moves the highlight.
 */
package top.torrovio.base.gridlayoutmanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import top.torrovio.base.R;
import top.torrovio.foundation.utils.DisplayUtil;

/**
 * A row of dots, one a page; the selected page's dot is highlighted.
 */
public class PageIndicatorView extends LinearLayout {

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initIndicator(int pages) {
        removeAllViews();
        int size = DisplayUtil.dpToPx(6);
        int margin = DisplayUtil.dpToPx(3);
        // Each dot is 6dp square with 3dp on each side, so dots sit 12dp apart. A count of zero
        // leaves the row empty.
        for (int i = 0; i < pages; i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            addView(new View(getContext()), params);
        }
        setSelectedPage(0);
    }

    public void setSelectedPage(int page) {
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            // Both the selected state and the background drawable are set. An index outside 0 to
            // childCount-1 leaves every dot unselected.
            dot.setSelected(i == page);
            dot.setBackgroundResource(i == page ? R.drawable.base_indicator_selected : R.drawable.base_indicator_unselected);
        }
    }
}
