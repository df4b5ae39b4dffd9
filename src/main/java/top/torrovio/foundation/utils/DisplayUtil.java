/*
 * Converts dp to pixels with the system density and rounds; e.g. 3dp at density 2.75 gives 8.
 */
package top.torrovio.foundation.utils;

import android.content.res.Resources;

public class DisplayUtil {

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
