/*
 * Rounds a view's corners by giving it an outline provider and turning on outline clipping.
 */
package top.torrovio.foundation.utils;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class ViewUtil {

    // radius in px
    public static void clipToOutlineView(View view, int radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // The outline is recomputed from the view's current size, so it follows later
                // resizes.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
