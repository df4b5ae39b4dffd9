package top.torrovio.foundation.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import top.torrovio.AppTestCase;
import top.torrovio.foundation.R;
import top.torrovio.foundation.datasource.network.NetWorkManager;

public class BarViewTest extends AppTestCase {
    BarView v = new BarView(RuntimeEnvironment.getApplication());
    Boolean got;

    // 71..45 px high (density 1): text 20..15 sp, tip alpha 1..0
    void h(int y, boolean down, int h) {
        v.setH(y, down);
        v.measure(0, 0);
        assertEquals(h, v.getMeasuredHeight());
        float fx = (71 - h) / 26f;
        assertEquals(20 - 5 * fx, v.mTitleTextView.getTextSize(), .01);
        assertEquals(1 - fx, v.mTitleTipTextView.getAlpha(), .01);
    }

    int res(android.view.View i) {
        return shadowOf(i.getBackground()).getCreatedFromResId();
    }

    @Test
    public void scrollCollapsesBar() {
        v.callback = b -> got = b;
        h(13, true, 58);
        int w = v.mTitleTipTextView.getMeasuredWidth();
        assertTrue(w > 0);
        assertEquals((int) (16 - w * .5f), ((LinearLayout.LayoutParams) v.mTitleTipTextView.getLayoutParams()).leftMargin);
        assertFalse(got);
        assertEquals(0, ((ColorDrawable) v.getBackground()).getColor());
        assertEquals(R.drawable.foundation_rr, res(v.mScanImageView));
        h(5, true, 58);
        h(5, false, 66);
        h(20, false, 66);
        h(-50, false, 71);
        h(100, true, 45);
        assertTrue(got);
        assertEquals(0xFFFFFFFF, ((ColorDrawable) v.getBackground()).getColor());
        assertEquals(0xFF000000, v.mTitleTextView.getCurrentTextColor());
        assertEquals(R.drawable.foundation_scan, res(v.mScanImageView));
        assertEquals(R.drawable.foundation_home_message, res(v.mMessageImageView));
    }

    @Test
    public void noSwitchOutsideZhengzhi() {
        NetWorkManager.getInstance().setFlavor("jinhua");
        v.callback = b -> got = b;
        h(100, true, 45);
        assertNull(got);
        assertNull(v.getBackground());
    }
}
