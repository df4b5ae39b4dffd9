package top.torrovio.mainmodule.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;

import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.mainmodule.R;

/**
 * Bottom tab: an icon over a label. The selected look is an image, or a raw Lottie animation that
 * plays when isLottie was given to init.
 */
public class LottieImageView extends LinearLayout {
    private final LottieAnimationView mIcon;
    private final TextView mLabel;
    private int mSelectedRes;
    private int mUnselectedRes;
    private boolean mLottie;

    public LottieImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mIcon = new LottieAnimationView(context);
        int size = DisplayUtil.dpToPx(24);
        addView(mIcon, new LayoutParams(size, size));
        mLabel = new TextView(context);
        mLabel.setTextSize(11);
        addView(mLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void init(boolean selected, int selectedRes, int unselectedRes, String label, boolean isLottie) {
        mSelectedRes = selectedRes;
        mUnselectedRes = unselectedRes;
        mLottie = isLottie;
        mLabel.setText(label);
        changeStatus(selected);
    }

    public void changeStatus(boolean selected) {
        setSelected(selected);
        mIcon.cancelAnimation();
        // A selected resource of 0 (no resource of that name) falls back to the unselected image.
        if (!selected || mSelectedRes == 0) {
            mIcon.setImageResource(mUnselectedRes);
        } else if (mLottie) {
            mIcon.setAnimation(mSelectedRes);
            mIcon.playAnimation();
        } else {
            mIcon.setImageResource(mSelectedRes);
        }
        mLabel.setTextColor(selected ? ContextCompat.getColor(getContext(), R.color.mainColor) : 0xFF999999);
    }
}
