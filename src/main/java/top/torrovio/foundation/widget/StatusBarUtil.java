/*
 * Toggles the light-status-bar flag on the window's decor view and keeps its other system UI
 * flags.
 */
package top.torrovio.foundation.widget;

import android.app.Activity;
import android.view.View;

public class StatusBarUtil {

    // dark: dark icons and text for a light bar.
    public static void setStatusTextColor(boolean dark, Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Reading the current flags first keeps fullscreen or layout flags that are already set.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
