// Stand-in for Fragmentation (me.yokeyword.fragmentation): the host activity. Back pops the innermost started page
// along the shown pages, or finishes on the root.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportFragment.load(getSupportFragmentManager(), containerId, 0, toFragment);
    }

    public void start(ISupportFragment toFragment) {
        SupportFragment.start(top(getSupportFragmentManager()), (Fragment) toFragment);
    }

    public void pop() {
        getSupportFragmentManager().popBackStackImmediate();
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        if (!popTop(getSupportFragmentManager())) {
            finish();
        }
    }

    // The last added page that is shown (other fragments, e.g. Glide's, are skipped).
    private static Fragment top(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    private static boolean popTop(FragmentManager fm) {
        Fragment top = top(fm);
        return top != null && popTop(top.getChildFragmentManager())
                || fm.getBackStackEntryCount() > 0 && fm.popBackStackImmediate();
    }
}
