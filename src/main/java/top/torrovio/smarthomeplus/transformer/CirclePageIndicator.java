/*
 * Page dots drawn straight onto the canvas. setViewPager links a pager, remembers its current item
 * and listens for page selection to move the highlight. The dot count is read from the pager's
 * adapter on every measure and every draw, and layout is requested when a pager is linked.
 */
package top.torrovio.smarthomeplus.transformer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * One dot per pager page, 2r wide with a 2r gap; the current page's dot is white, the others translucent white.
 */
public class CirclePageIndicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The radius is 4dp converted to pixels; at xhdpi (density 2) that is 8px, so each dot is 16px
     * across.
     */
    private final float mRadius = 4 * getResources().getDisplayMetrics().density;
    private ViewPager mViewPager;
    private int mCurrentPage;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mCurrentPage = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                invalidate();
            }
        });
        // A new layout is needed because the measured width depends on the new pager's page count.
        requestLayout();
        invalidate();
    }

    // Called after setViewPager: the listener hears each change after the dots have moved.
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPager.addOnPageChangeListener(listener);
    }

    private int getCount() {
        // Without a pager or an adapter the count is 0, which gives zero content width and no
        // dots.
        return null == mViewPager || null == mViewPager.getAdapter() ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width covers n dots of 2r plus n-1 gaps of 2r, that is (4n-2)r; 3 pages at r=8px
        // give 80px, and max(...,0) keeps 0 pages from going negative.
        int width = getPaddingLeft() + getPaddingRight() + (int) Math.ceil(Math.max(4 * getCount() - 2, 0) * mRadius);
        int height = getPaddingTop() + getPaddingBottom() + (int) Math.ceil(2 * mRadius);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < getCount(); i++) {
            mPaint.setColor(i == mCurrentPage ? 0xFFFFFFFF : 0x80FFFFFF);
            // Centres step by 4r, starting r past the left padding: 8, 40 and 72px for r=8 and no
            // padding.
            canvas.drawCircle(getPaddingLeft() + mRadius + i * 4 * mRadius, getPaddingTop() + mRadius, mRadius, mPaint);
        }
    }
}
