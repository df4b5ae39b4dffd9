/*
 * Drops clicks that come within 500 ms of the last accepted one. The time is static, so it is
 * shared by every listener and by direct isFastClick calls.
 */
package top.torrovio.foundation.widget.interfaceapi;

import android.os.SystemClock;
import android.view.View;

public abstract class NoDoubleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    /**
     * Starting 500 ms before zero means the first click is accepted even at elapsedRealtime 0.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        if (!isFastClick()) {
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);

    // A time before the last accepted one (a reset clock) is accepted.
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // E.g. with the last click at 1000: a click at 1300 is fast and ignored, and the stored
        // time does not move; a click at 1500 is accepted and stored.
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME && now >= lastClickTime) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
