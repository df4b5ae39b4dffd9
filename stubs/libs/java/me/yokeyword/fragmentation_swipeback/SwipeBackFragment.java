// Stand-in for Fragmentation's swipe-back page (me.yokeyword.fragmentation_swipeback): the swipe gesture is not
// simulated.
package me.yokeyword.fragmentation_swipeback;

import me.yokeyword.fragmentation.SupportFragment;

public class SwipeBackFragment extends SupportFragment {

    public void setSwipeBackEnable(boolean enable) {
    }
}
