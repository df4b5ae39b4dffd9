package top.torrovio.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.base.widget.CollapsingAppBar;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.DisplayUtil;

/**
 * Page on a data-binding layout: the binding gets getModel() under getVariable(); the page view stacks an optional
 * status-bar spacer, an optional title bar and the layout. setupUI() and loadData() run once the view exists.
 */
public abstract class BaseSupportFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends SwipeBackFragment {
    protected B mBinding;
    protected VM mBaseViewModel;
    protected Context mContext;
    protected boolean mDataInit;
    protected CollapsingAppBar mCollapsingAppBar;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    protected abstract int getLayoutId();

    protected abstract int getVariable();

    protected abstract VM getModel();

    protected abstract void setupUI();

    protected abstract void loadData();

    // A non-null title puts a title bar with a back button above the layout.
    protected String getCollapsingTitle() {
        return null;
    }

    // True puts a spacer of the status bar's height on top of the page.
    protected boolean needAddTopEmptyPXView() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        mBaseViewModel = getModel();
        mBinding.setVariable(getVariable(), mBaseViewModel);

        LinearLayout page = new LinearLayout(mContext);
        page.setOrientation(LinearLayout.VERTICAL);
        if (needAddTopEmptyPXView()) {
            page.addView(new View(mContext), LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        }
        String title = getCollapsingTitle();
        if (title != null) {
            mCollapsingAppBar = new CollapsingAppBar(mContext, title, v -> _mActivity.onBackPressed());
            page.addView(mCollapsingAppBar, LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(48));
        }
        page.addView(mBinding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return page;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupUI();
        loadData();
        mDataInit = true;
    }

    @Override
    public void onDestroyView() {
        // Answers that come after the view is gone are dropped.
        mDisposables.clear();
        super.onDestroyView();
    }

    protected int getStatusBarHeight() {
        return NetWorkManager.getInstance().getStatusBarHeight();
    }

    protected <T> T getApi(Class<T> cls) {
        return NetWorkManager.getInstance().create(cls);
    }

    // No loading view is shown.
    protected <T> void enqueue(Observable<ResponseBean<T>> observable, NetWorkDelegate.BaseEnqueueCall<T> call, boolean showLoading) {
        mDisposables.add(NetWorkDelegate.enqueue(observable, call));
    }

    // A page shown as a tab starts the new page over its tab host, so it covers the whole host.
    protected void baseStartFragment(ISupportFragment fragment) {
        if (getParentFragment() instanceof SupportFragment) {
            ((SupportFragment) getParentFragment()).start(fragment);
        } else {
            start(fragment);
        }
    }
}
