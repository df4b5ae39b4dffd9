/*
 * Builds a white title bar in code, with a centred title and, on the left, a back label wired to
 * the given listener. setBackGone hides that label.
 */
package top.torrovio.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import top.torrovio.base.R;
import top.torrovio.foundation.utils.DisplayUtil;

/**
 * Title bar of a page: a back button on the left and the title in the middle.
 */
public class CollapsingAppBar extends FrameLayout {
    private final TextView mBack;

    public CollapsingAppBar(Context context, String title, View.OnClickListener onBack) {
        super(context);
        setBackgroundColor(Color.WHITE);
        // The title is centred on the whole bar, not on the space beside the back label, so hiding
        // the label leaves the title where it is.
        addView(text(R.id.base_app_bar_title, title, 17), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mBack = text(R.id.base_app_bar_back, context.getString(R.string.base_back), 15);
        mBack.setGravity(Gravity.CENTER_VERTICAL);
        int padding = DisplayUtil.dpToPx(16);
        mBack.setPadding(padding, 0, padding, 0);
        mBack.setOnClickListener(onBack);
        // Because it is added after the title, the back label lies on top and takes touches where
        // the two overlap. It fills the bar's height, so the whole left strip is tappable.
        addView(mBack, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
    }

    private TextView text(int id, String text, float size) {
        TextView view = new TextView(getContext());
        view.setId(id);
        view.setText(text);
        // setTextSize with a single argument uses sp, so the title is 17sp and the back label
        // 15sp.
        view.setTextSize(size);
        view.setTextColor(Color.rgb(51, 51, 51));
        return view;
    }

    public void setBackGone() {
        mBack.setVisibility(View.GONE);
    }
}
