/*
 * Drives BarView's collapse by feeding scroll offsets to setH and measuring, then checks height,
 * title size, greeting alpha and margin together, plus the white-mode switch reported through the
 * callback. JUnit creates a new instance for each test method, so each test starts from a fresh
 * bar. The second test changes the flavor and expects no switch at all.
 */
package top.torrovio.foundation.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import top.torrovio.AppTestCase;
import top.torrovio.foundation.R;
import top.torrovio.foundation.datasource.network.NetWorkManager;

public class BarViewTest extends AppTestCase {
    final BarView barView = new BarView(RuntimeEnvironment.getApplication());
    final View greeting = barView.mTitleTipTextView;
    /**
     * Stays null until the callback fires, so a null check proves it never ran.
     */
    Boolean reportedWhite;

    // 71..45 px high (density 1): text 20..15 sp, tip alpha 1..0
    void scrollAndExpect(int moveY, boolean showUp, int height) {
        barView.setH(moveY, showUp);
        barView.measure(0, 0);
        assertEquals(height, barView.getMeasuredHeight());
        // This is the fraction of the 26 px travel used up. Height 58 gives (71 - 58) / 26 = 0.5,
        // so the text is 17.5 and the alpha 0.5.
        float collapsed = (71 - height) / 26f;
        assertEquals(20 - 5 * collapsed, barView.mTitleTextView.getTextSize(), .01);
        assertEquals(1 - collapsed, greeting.getAlpha(), .01);
    }

    int backgroundResource(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void scrollCollapsesBar() {
        barView.callback = white -> reportedWhite = white;
        scrollAndExpect(13, true, 58);
        int greetingWidth = greeting.getMeasuredWidth();
        assertTrue(greetingWidth > 0);
        assertEquals((int) (16 - greetingWidth * .5f), ((LinearLayout.LayoutParams) greeting.getLayoutParams()).leftMargin);
        assertFalse(reportedWhite);
        assertEquals(0, ((ColorDrawable) barView.getBackground()).getColor());
        assertEquals(R.drawable.foundation_rr, backgroundResource(barView.mScanImageView));
        // With showUp true, a smaller offset does not regrow the bar; with showUp false, a larger
        // one does not shrink it. An offset of -50 clamps at 71 and 100 clamps at 45.
        scrollAndExpect(5, true, 58);
        scrollAndExpect(5, false, 66);
        scrollAndExpect(20, false, 66);
        scrollAndExpect(-50, false, 71);
        scrollAndExpect(100, true, 45);
        assertTrue(reportedWhite);
        assertEquals(0xFFFFFFFF, ((ColorDrawable) barView.getBackground()).getColor());
        assertEquals(0xFF000000, barView.mTitleTextView.getCurrentTextColor());
        assertEquals(R.drawable.foundation_scan, backgroundResource(barView.mScanImageView));
        assertEquals(R.drawable.foundation_home_message, backgroundResource(barView.mMessageImageView));
        barView.onTitleClick(clickedView -> { });
        // After onTitleClick, the greeting dims to half alpha while pressed and goes back to its
        // collapsed alpha 0 on release.
        greeting.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(.5f, greeting.getAlpha(), .01);
        greeting.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(0, greeting.getAlpha(), .01);
    }

    @Test
    public void noSwitchOutsideZhengzhi() {
        NetWorkManager.getInstance().setFlavor("jinhua");
        barView.callback = white -> reportedWhite = white;
        scrollAndExpect(100, true, 45);
        assertNull(reportedWhite);
        assertNull(barView.getBackground());
    }
}
