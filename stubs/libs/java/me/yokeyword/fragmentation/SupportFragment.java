// Stand-in for Fragmentation (me.yokeyword.fragmentation): a page on androidx fragments. Root and tab pages go into
// the child fragment manager; start() adds a page on top in the manager that holds this one, hides this one and
// records a back stack entry; a page started for a result reports to its caller when it is popped.
// onSupportVisible/onSupportInvisible fire when "resumed, not hidden and parent visible" changes.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class SupportFragment extends Fragment implements ISupportFragment {
    protected FragmentActivity _mActivity;
    private boolean mResumed;
    private boolean mSupportVisible;
    private SupportFragment mResultTarget;
    private int mRequestCode;
    private int mResultCode;
    private Bundle mResultData;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        dispatchSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        dispatchSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchSupportVisible();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removed by a pop (not by the activity finishing): the caller of startForResult gets the result.
        if (mResultTarget != null && isRemoving()) {
            mResultTarget.onFragmentResult(mRequestCode, mResultCode, mResultData);
            mResultTarget = null;
        }
    }

    private void dispatchSupportVisible() {
        Fragment parent = getParentFragment();
        boolean visible = mResumed && !isHidden()
                && (!(parent instanceof SupportFragment) || ((SupportFragment) parent).mSupportVisible);
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        // Child pages follow their parent.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) {
                ((SupportFragment) child).dispatchSupportVisible();
            }
        }
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public boolean isSupportVisible() {
        return mSupportVisible;
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        load(getChildFragmentManager(), containerId, 0, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        load(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (hideFragment != null && hideFragment != showFragment) {
            ft.hide((Fragment) hideFragment);
        }
        ft.show((Fragment) showFragment).commitNowAllowingStateLoss();
    }

    public void start(ISupportFragment toFragment) {
        start(this, (Fragment) toFragment);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        SupportFragment to = (SupportFragment) toFragment;
        to.mResultTarget = this;
        to.mRequestCode = requestCode;
        start(this, to);
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void pop() {
        getParentFragmentManager().popBackStackImmediate();
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f.getClass() == fragmentClass) {
                return fragmentClass.cast(f);
            }
        }
        return null;
    }

    // Adds all pages and hides all but the shown one; committed now so that they exist when this returns.
    static void load(FragmentManager fm, int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment f = (Fragment) toFragments[i];
            ft.add(containerId, f, f.getClass().getName());
            if (i != showPosition) {
                ft.hide(f);
            }
        }
        ft.commitNowAllowingStateLoss();
    }

    static void start(Fragment from, Fragment to) {
        FragmentManager fm = from.getParentFragmentManager();
        String tag = to.getClass().getName();
        fm.beginTransaction().hide(from).add(from.getId(), to, tag).addToBackStack(tag).commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    // The page on top: the last added page that is not hidden (other fragments, e.g. Glide's, are skipped).
    static SupportFragment top(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && !f.isHidden()) {
                return (SupportFragment) f;
            }
        }
        return null;
    }

    // Pops the innermost back stack along the top pages; false when there is nothing to pop.
    static boolean popTop(FragmentManager fm) {
        SupportFragment top = top(fm);
        if (top != null && popTop(top.getChildFragmentManager())) {
            return true;
        }
        return fm.getBackStackEntryCount() > 0 && fm.popBackStackImmediate();
    }
}
