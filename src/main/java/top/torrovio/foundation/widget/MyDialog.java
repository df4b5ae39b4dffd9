/*
 * Builds a titleless dialog from the foundation_dialog_my layout and keeps its content text and
 * two buttons. The setters return the dialog, so calls can chain before show.
 */
package top.torrovio.foundation.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import top.torrovio.foundation.R;

/**
 * Message dialog with a left and a right button; each button dismisses the dialog and then calls
 * the listener.
 */
public class MyDialog extends Dialog {
    private final TextView mContent;
    private final Button mLeft;
    private final Button mRight;
    /**
     * Null until setBottomListener is called, and then the buttons only dismiss.
     */
    private OnClickBottomListener mListener;

    public MyDialog(Activity activity) {
        super(activity);
        // Must come before setContentView, because the platform rejects window features once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.foundation_dialog_my);
        // The views are looked up once, so the layout must contain these three ids or the setters
        // fail on a null view.
        mContent = findViewById(R.id.foundation_dialog_content);
        mLeft = findViewById(R.id.foundation_dialog_left);
        mRight = findViewById(R.id.foundation_dialog_right);
        mLeft.setOnClickListener(v -> {
            // Dismissing first means the listener always runs with the dialog already closed.
            dismiss();
            if (mListener != null) {
                mListener.onLeftClick();
            }
        });
        mRight.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onRightClick();
            }
        });
    }

    public MyDialog setContent(String content) {
        mContent.setText(content);
        return this;
    }

    public MyDialog setLeftText(String text) {
        mLeft.setText(text);
        return this;
    }

    public MyDialog setRightText(String text) {
        mRight.setText(text);
        return this;
    }

    /**
     * Can also be set after show, since the click handlers read the field at click time.
     */
    public MyDialog setBottomListener(OnClickBottomListener listener) {
        mListener = listener;
        return this;
    }

    public interface OnClickBottomListener {
        void onLeftClick();

        void onRightClick();
    }
}
