package top.torrovio.base.gridlayoutmanager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Snaps a PagerGridLayoutManager list to whole pages: a fling moves one page on (several when the manager allows
 * continuous scroll), a drag settles on the page that covers most of the list. Other managers are not snapped.
 */
public class PagerGridSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        return new int[]{manager.getPosition(targetView) / manager.mOnePageSize * manager.pageSpan() - manager.mOffset, 0};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        return manager.findViewByPosition(manager.nearestPage() * manager.mOnePageSize);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager) || layoutManager.getItemCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int span = manager.pageSpan();
        if (span <= 0) {
            return RecyclerView.NO_POSITION;
        }
        int pages = manager.mAllowContinuousScroll ? Math.max(1, Math.abs(calculateScrollDistance(velocityX, velocityY)[0]) / span) : 1;
        int page = velocityX > 0 ? manager.mOffset / span + pages : (manager.mOffset + span - 1) / span - pages;
        return Math.max(0, Math.min(page, manager.pageCount() - 1)) * manager.mOnePageSize;
    }
}
