/*
 * Horizontal header bar built in code. It holds a tip text, a title, a small arrow, a flexible
 * spacer, and scan and message icon buttons. Host code feeds scroll offsets to setH, which clamps
 * the bar height between collapsed and expanded sizes. setH also shrinks both texts, fades and
 * slides the tip out to the left, and moves the arrow. It stores the height that onMeasure later
 * reports. Every setH call passes "fully collapsed" to setTransparent, which under one network
 * flavor swaps icons and colors and notifies callback.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.torrovio.foundation.R;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.listener.AlphaPressTouchListener;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.LogUtil;

public class BarView extends LinearLayout {
    TextView mTitleTipTextView;
    TextView mTitleTextView;
    ImageView mDownImageView;
    ImageView mScanImageView;
    BadgeImageView mMessageImageView;
    /**
     * These hold dp values until init converts them to pixels in place. The text sizes go to
     * TextView.setTextSize(float), which reads them as sp.
     */
    int mMaxH = 71;
    int mMinH = 45;
    int mLeft = 16;
    float mMaxTextSize = 20;
    float mMinTextSize = 15;
    private LinearLayout mScanLayout;
    private LinearLayout mMessageLayout;
    /**
     * Current bar height in pixels. init sets it to mMaxH, setH updates it, and onMeasure reports
     * it.
     */
    private int mLastH = -1;
    /**
     * Receives the same flag that setTransparent gets, but only under the flavor that
     * setTransparent checks.
     */
    public Callback callback;

    public BarView(Context context) {
        super(context);
        init();
    }

    public BarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height always comes from mLastH, the value set by setH, whatever the parent offers. Width
        // is the size the parent offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mLastH);
    }

    public void setTransparent(boolean yes) {
        // For any other flavor this returns at once, so the callback, icons and colors stay
        // unchanged.
        if (!NetWorkManager.getInstance().getFlavor().equals("zhengzhi")) {
            return;
        }

        if (null != callback) {
            callback.onCall(yes);
        }

        if (yes) {
            setImageRes(R.drawable.foundation_scan, R.drawable.foundation_home_message);
        } else {
            setImageRes(R.drawable.foundation_rr, R.drawable.foundation_ll);
        }

        // True gives a white background with black text, and false gives a transparent background
        // with white text. The arrow is hidden in both cases.
        setBackgroundColor(yes ? Color.rgb(255, 255, 255) : Color.TRANSPARENT);
        int rgb = yes ? Color.rgb(0, 0,0) : Color.rgb(255, 255, 255);
        mTitleTipTextView.setTextColor(rgb);
        mTitleTextView.setTextColor(rgb);
        mDownImageView.setVisibility(GONE);
    }

    private void init() {
        // Converts in place, so init must run only once per instance. A second run would scale
        // pixel values again.
        mMaxH = DisplayUtil.dpToPx(mMaxH);
        mMinH = DisplayUtil.dpToPx(mMinH);
        mLeft = DisplayUtil.dpToPx(mLeft);
        // The bar starts fully expanded.
        mLastH = mMaxH;
        setOrientation(HORIZONTAL);
        // View.setOnClickListener makes the view clickable even with a null listener, so taps on
        // empty parts of the bar stop at the bar.
        setOnClickListener(null);
        mTitleTipTextView = new TextView(getContext());
        LinearLayout.LayoutParams tipTextViewLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipTextViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        tipTextViewLayoutParams.leftMargin = mLeft;
        mTitleTipTextView.setLayoutParams(tipTextViewLayoutParams);
        mTitleTipTextView.setTextSize(mMaxTextSize);
        mTitleTipTextView.setTextColor(Color.parseColor("#080808"));
        mTitleTipTextView.setText("Hello," + "");
        addView(mTitleTipTextView);

        mTitleTextView = new TextView(getContext());
        LinearLayout.LayoutParams titleTextViewLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleTextViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        mTitleTextView.setTextSize(mMaxTextSize);
        mTitleTextView.setTextColor(Color.parseColor("#080808"));
        mTitleTextView.setText("");
        mTitleTextView.setLayoutParams(titleTextViewLayoutParams);
        addView(mTitleTextView);

        mDownImageView = new ImageView(getContext());
        mDownImageView.setBackgroundResource(R.drawable.foundation_gray_triangle);
        LayoutParams downImageViewLayoutParams = new LayoutParams(DisplayUtil.dpToPx(7), DisplayUtil.dpToPx(7));
        // Places the arrow's top just below the middle of the expanded height. setH recomputes
        // this from the current height.
        downImageViewLayoutParams.topMargin = mMaxH / 2 + DisplayUtil.dpToPx(2);
        downImageViewLayoutParams.leftMargin = DisplayUtil.dpToPx(5);
        mDownImageView.setLayoutParams(downImageViewLayoutParams);
        addView(mDownImageView);

        // A zero-size view with weight 1 takes all leftover width, which pushes the scan and
        // message buttons to the right end.
        View view = new View(getContext());
        LayoutParams viewLayoutParams = new LayoutParams(0, 0, 1);
        view.setLayoutParams(viewLayoutParams);
        addView(view);

        int imageSize = DisplayUtil.dpToPx(22);
        int layoutPadding = DisplayUtil.dpToPx(8);
        // Each button box is the 22dp icon plus 8dp on each side, so 38dp square. The icon is
        // centred by the box's gravity.
        int layoutSize = layoutPadding * 2 + imageSize;

        mScanLayout = new LinearLayout(getContext());
        mScanLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(layoutSize, layoutSize);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        mScanLayout.setLayoutParams(layoutParams);
        mScanImageView = new ImageView(getContext());
        LinearLayout.LayoutParams scanImageViewLayoutParams = new LayoutParams(imageSize, imageSize);
        mScanImageView.setLayoutParams(scanImageViewLayoutParams);
        mScanLayout.addView(mScanImageView);
        addView(mScanLayout);

        mMessageLayout = new LinearLayout(getContext());
        mMessageLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams messageLayoutLayoutParams = new LayoutParams(layoutSize, layoutSize);
        // An 8dp right margin keeps the message button off the bar's right edge.
        messageLayoutLayoutParams.setMargins(0, 0, layoutPadding, 0);
        messageLayoutLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        mMessageLayout.setLayoutParams(messageLayoutLayoutParams);
        mMessageImageView = new BadgeImageView(getContext());
        LinearLayout.LayoutParams messageImageViewLayoutParams = new LayoutParams(imageSize, imageSize);
        mMessageImageView.setLayoutParams(messageImageViewLayoutParams);
        mMessageLayout.addView(mMessageImageView);
        addView(mMessageLayout);

    }

    /**
     * set the message red tip
     */
    public void setMessageBadge(boolean show) {
        // The badge is rebuilt only when the requested state differs from the current one.
        if (mMessageImageView.isShowBadge() != show) {
            mMessageImageView.setShowBadge(show).build();
        }
    }

    public void onScanClick(OnClickListener listener) {
        mScanLayout.setOnClickListener(listener);
    }

    public void onMessageClick(OnClickListener listener) {
        mMessageLayout.setOnClickListener(listener);
    }

    public void setImageRes(int scanResId, int messageResId) {
        mScanImageView.setBackgroundResource(scanResId);
        mMessageImageView.setBackgroundResource(messageResId);
    }

    public void setTip(String tip) {
        mTitleTipTextView.setText(tip);
    }

    public void onTitleClick(OnClickListener listener) {
        // Both title views get the same alpha-press touch effect and click listener, so tapping
        // either text fires the listener.
        mTitleTextView.setOnTouchListener(AlphaPressTouchListener.texButton());
        mTitleTipTextView.setOnTouchListener(AlphaPressTouchListener.texButton());
        mTitleTextView.setOnClickListener(listener);
        mTitleTipTextView.setOnClickListener(listener);
    }

    public void setTitle(String text) {
        mTitleTextView.setText(text);
    }

    public String getTitle() {
        return mTitleTextView.getText().toString();
    }

    public void setH(int moveY, boolean showUp) {
        // Turns the scroll offset into a candidate height by subtracting it from the expanded
        // height.
        moveY = mMaxH - moveY;
        // keep the height from going back past the last height in the scroll direction, then clamp to [mMinH, mMaxH]
        if (showUp) {
            moveY = moveY > mLastH && -1 != mLastH ? mLastH : moveY;
        } else {
            moveY = moveY < mLastH && -1 != mLastH ? mLastH : moveY;
        }
        moveY = moveY <= mMinH ? mMinH : moveY;
        moveY = moveY >= mMaxH ? mMaxH : moveY;
        mLastH = moveY;
        // fx is the collapsed fraction from 0 to 1, and fz = 1 - fx. For example, in pixels with
        // mMaxH 71 and mMinH 45, an offset of 13 gives height 58, so fx = 13/26 = 0.5, fz = 0.5
        // and size = 20 - 5*0.5 = 17.5.
        float fx = (mMaxH - moveY) / (float) (mMaxH - mMinH);
        float fz = 1 - (mMaxH - moveY) / (float) (mMaxH - mMinH);
        float size = mMaxTextSize - (mMaxTextSize - mMinTextSize) * fx;
        mTitleTextView.setTextSize(size);
        mTitleTipTextView.setTextSize(size);
        mTitleTipTextView.setAlpha(fz);
        // Measures the tip text with no limits at its new size, to get the width used for the
        // slide below.
        int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mTitleTipTextView.measure(w, w);
        int wtt = mTitleTipTextView.getMeasuredWidth();
        LogUtil.e(mTitleTextView.getHeight() + "moveY:");
        LayoutParams downImageViewLayoutParams = (LayoutParams) mDownImageView.getLayoutParams();
        // Keeps the arrow just below the middle of the current height.
        downImageViewLayoutParams.topMargin = moveY / 2 + DisplayUtil.dpToPx(2);
        mDownImageView.setLayoutParams(downImageViewLayoutParams);
        // The tip slides left by its own width times fx. At full collapse its margin is mLeft
        // minus its width, and its alpha has reached 0.
        float left = mLeft - wtt * fx;

        // Fresh params replace the old ones on every call, so gravity is set again here.
        LayoutParams titleTipTextViewLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleTipTextViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        titleTipTextViewLayoutParams.leftMargin = (int) left;
        mTitleTipTextView.setLayoutParams(titleTipTextViewLayoutParams);
        // fz reaches 0 only at mMinH, so only a fully collapsed bar passes true.
        setTransparent(fz <= 0);
    }

    /**
     * Notified from setTransparent with the same boolean it received.
     */
    public interface Callback {
        void onCall(boolean is);
    }
}
