/*
 * Draws the dot in onDraw after the image whenever the flag is on. setShowBadge only stores the
 * flag, and build invalidates the view so the change appears.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

import top.torrovio.foundation.utils.DisplayUtil;

/**
 * Image with an optional small red dot at its top-right corner.
 */
public class BadgeImageView extends ImageView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowBadge;

    public BadgeImageView(Context context) {
        super(context);
        mPaint.setColor(Color.RED);
    }

    public boolean isShowBadge() {
        return mShowBadge;
    }

    /**
     * Chain with build(); without it the dot changes only on the next redraw.
     */
    public BadgeImageView setShowBadge(boolean showBadge) {
        mShowBadge = showBadge;
        return this;
    }

    public void build() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowBadge) {
            // The radius is 3dp in px, and the centre sits r in from the right and top edges so
            // the dot touches both; e.g. an 8px radius on a 100px-wide view centres at (92, 8).
            float r = DisplayUtil.dpToPx(3);
            canvas.drawCircle(getWidth() - r, r, r, mPaint);
        }
    }
}
