package top.torrovio.base.gridlayoutmanager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Snaps a PagerGridLayoutManager list to whole pages: a fling moves one page on (several when the manager allows
 * continuous scroll), a drag settles on the page that covers most of the list.
 */
public class PagerGridSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager instanceof PagerGridLayoutManager) {
            PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
            int distance = manager.getPosition(targetView) / manager.mOnePageSize * manager.pageSpan() - manager.mOffset;
            out[manager.canScrollHorizontally() ? 0 : 1] = distance;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager) || layoutManager.getItemCount() == 0) {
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
        int axis = manager.canScrollHorizontally() ? 0 : 1;
        int velocity = axis == 0 ? velocityX : velocityY;
        int pages = 1;
        if (manager.mAllowContinuousScroll) {
            pages = Math.max(1, Math.abs(calculateScrollDistance(velocityX, velocityY)[axis]) / span);
        }
        int page = velocity > 0 ? manager.mOffset / span + pages : (manager.mOffset + span - 1) / span - pages;
        page = Math.max(0, Math.min(page, manager.pageCount() - 1));
        return page * manager.mOnePageSize;
    }
}
