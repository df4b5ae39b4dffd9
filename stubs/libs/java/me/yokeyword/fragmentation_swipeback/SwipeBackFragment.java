// Stand-in for Fragmentation's swipe-back page (me.yokeyword.fragmentation_swipeback): a SupportFragment; the
// swipe-to-close gesture is not simulated, so setSwipeBackEnable has nothing to switch.
package me.yokeyword.fragmentation_swipeback;

import me.yokeyword.fragmentation.SupportFragment;

public class SwipeBackFragment extends SupportFragment {

    public void setSwipeBackEnable(boolean enable) {
    }
}
