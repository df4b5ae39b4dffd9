// Stand-in for Fragmentation (me.yokeyword.fragmentation): a page on androidx fragments. Tab pages go in the child
// manager; start() adds a page over this one in its manager with a back stack entry (one started for a result
// reports to its caller when popped); onSupportVisible/Invisible follow "resumed, shown and parent visible".
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class SupportFragment extends Fragment implements ISupportFragment {
    protected FragmentActivity _mActivity;
    private boolean mVisible;
    private SupportFragment mTarget;
    private int mRequestCode, mResultCode;
    private Bundle mResult;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisible();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTarget != null && isRemoving()) {
            mTarget.onFragmentResult(mRequestCode, mResultCode, mResult);
        }
    }

    private void dispatchVisible() {
        Fragment parent = getParentFragment();
        boolean visible = isResumed() && !isHidden()
                && (!(parent instanceof SupportFragment) || ((SupportFragment) parent).mVisible);
        if (visible == mVisible) {
            return;
        }
        mVisible = visible;
        if (visible) {
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) {
                ((SupportFragment) child).dispatchVisible();
            }
        }
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public boolean isSupportVisible() {
        return mVisible;
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        load(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Given a null hideFragment, the library hides every other fragment in the child manager;
        // this stub has no such case and hands hideFragment to hide as given.
        if (hideFragment != showFragment) {
            ft.hide((Fragment) hideFragment);
        }
        ft.show((Fragment) showFragment).commitNowAllowingStateLoss();
    }

    public void start(ISupportFragment toFragment) {
        start(this, (Fragment) toFragment);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        SupportFragment to = (SupportFragment) toFragment;
        to.mTarget = this;
        to.mRequestCode = requestCode;
        start(this, to);
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResult = bundle;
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

    // Adds the pages, all but the shown one hidden, and commits now.
    static void load(FragmentManager fm, int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            ft.add(containerId, (Fragment) toFragments[i]);
            if (i != showPosition) {
                ft.hide((Fragment) toFragments[i]);
            }
        }
        ft.commitNowAllowingStateLoss();
    }

    static void start(Fragment from, Fragment to) {
        FragmentManager fm = from.getParentFragmentManager();
        // No transition animation is set here, while the library plays its default fragment
        // animator on start.
        fm.beginTransaction().hide(from).add(from.getId(), to).addToBackStack(null).commitAllowingStateLoss();
        fm.executePendingTransactions();
    }
}
