// Stand-in for Fragmentation (me.yokeyword.fragmentation): the host activity. Its root page and the pages started
// on it live in the activity's fragment manager; back pops the top started page or finishes on the root.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportFragment.load(getSupportFragmentManager(), containerId, 0, toFragment);
    }

    public void start(ISupportFragment toFragment) {
        SupportFragment.start(SupportFragment.top(getSupportFragmentManager()), (Fragment) toFragment);
    }

    public void pop() {
        getSupportFragmentManager().popBackStackImmediate();
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        if (!SupportFragment.popTop(getSupportFragmentManager())) {
            finish();
        }
    }
}
