package top.torrovio.base.activity;

import android.app.Activity;

import me.yokeyword.fragmentation.SupportActivity;

public class BaseSupportActivity extends SupportActivity {
    private static Activity sTopActivity;

    /**
     * The activity in the resumed state, or null when none of them is.
     */
    public static Activity getTopActivity() {
        return sTopActivity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        sTopActivity = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sTopActivity == this) {
            sTopActivity = null;
        }
    }
}
