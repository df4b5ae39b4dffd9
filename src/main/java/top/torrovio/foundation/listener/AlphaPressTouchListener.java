package top.torrovio.foundation.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dims a view to half alpha while it is pressed and gives back its alpha on release; the touch is not
 * consumed, so clicks still work.
 */
public class AlphaPressTouchListener implements View.OnTouchListener {
    private float mAlpha = 1f;

    public static AlphaPressTouchListener texButton() {
        return new AlphaPressTouchListener();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mAlpha = v.getAlpha();
                v.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(mAlpha);
                break;
        }
        return false;
    }
}
