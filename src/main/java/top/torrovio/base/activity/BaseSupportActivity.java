/*
 * Base activity that hosts a Fragmentation root page in a full-screen container. It keeps the
 * currently resumed instance in a static field that getTopActivity returns.
 */
package top.torrovio.base.activity;

import android.app.Activity;
import android.widget.FrameLayout;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivity;
import top.torrovio.base.R;

public class BaseSupportActivity extends SupportActivity {
    private static Activity sTopActivity;

    // The resumed activity, or null.
    public static Activity getTopActivity() {
        return sTopActivity;
    }

    // A recreated activity keeps its restored root.
    protected void loadRootPage(ISupportFragment root) {
        FrameLayout container = new FrameLayout(this);
        // The id lets the fragment manager put restored fragments back into this container, and it
        // lets the check below find them.
        container.setId(R.id.app_container);
        setContentView(container);
        if (getSupportFragmentManager().findFragmentById(R.id.app_container) == null) {
            loadRootFragment(R.id.app_container, root);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        sTopActivity = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The field is cleared only while it still holds this activity, so an activity recorded by
        // a later onResume is not lost.
        if (sTopActivity == this) {
            sTopActivity = null;
        }
    }
}
