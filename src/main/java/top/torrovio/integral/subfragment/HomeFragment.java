package top.torrovio.integral.subfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Points-store home. Its own screen lies outside this project, so it only shows its title; isTab
 * (shown as a main tab) changes nothing here.
 */
public class HomeFragment extends SupportFragment {

    public static HomeFragment newInstance(boolean isTab) {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.WHITE);
        view.setClickable(true);
        view.setText("积分商城");
        return view;
    }
}
