/*
 * Placeholder page for screens that are not in this project: one full white view with the
 * subclass's title centred in it.
 */
package top.torrovio.base.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * A page whose own screen lies outside this project: it only shows its title.
 */
public abstract class TitlePage extends SupportFragment {

    protected abstract CharSequence getTitle();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.WHITE);
        // A clickable view consumes every touch, so taps do not reach a page stacked beneath it,
        // and the white background hides that page.
        view.setClickable(true);
        view.setText(getTitle());
        return view;
    }
}
