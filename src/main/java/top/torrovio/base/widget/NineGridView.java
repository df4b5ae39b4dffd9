package top.torrovio.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

/**
 * Grid of up to nine images, three a row.
 */
public class NineGridView extends GridLayout {

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    /**
     * One image: its thumbnail URL and the URL of the original.
     */
    public interface UI {
        String getUrl();

        String getOriginal();
    }
}
