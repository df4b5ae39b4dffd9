/*
 * Built through Builder around a content view that is already in a parent. showErrorLayout
 * inflates the error view once and swaps it into the content view's slot, and showSuccessLayout
 * swaps the content back. Only the error view's retry button reaches the listener.
 */
package top.torrovio.foundation.widget.statuslayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import top.torrovio.foundation.R;

/**
 * Swaps a content view in its parent for an error view (text and retry button) and back.
 */
public class StatusLayoutManager {
    private final View mContentView;
    private final OnStatusChildClickListener mListener;
    private View mErrorView;
    /**
     * The view that now fills the slot; replaceWith compares against it, so repeated calls for the
     * same view do nothing.
     */
    private View mCurrentView;

    private StatusLayoutManager(View contentView, OnStatusChildClickListener listener) {
        mContentView = mCurrentView = contentView;
        mListener = listener;
    }

    public void showSuccessLayout() {
        replaceWith(mContentView);
    }

    public void showErrorLayout() {
        if (mErrorView == null) {
            // Inflated on first use with no parent; the retry click calls onErrorChildClick, so
            // the builder must be given a listener or the click throws.
            mErrorView = LayoutInflater.from(mContentView.getContext()).inflate(R.layout.foundation_layout_status_error, null);
            mErrorView.findViewById(R.id.foundation_status_retry).setOnClickListener(v -> mListener.onErrorChildClick(v));
        }
        replaceWith(mErrorView);
    }

    private void replaceWith(View view) {
        if (view != mCurrentView) {
            // The current view must have a ViewGroup parent, and the content view's layout params
            // are reused so the error view gets the same size and position.
            ViewGroup parent = (ViewGroup) mCurrentView.getParent();
            // E.g. if the content is at index 2 of a LinearLayout, it is removed and the error
            // view goes in at index 2, keeping the order of the siblings.
            int index = parent.indexOfChild(mCurrentView);
            parent.removeViewAt(index);
            parent.addView(view, index, mContentView.getLayoutParams());
            mCurrentView = view;
        }
    }

    public static class Builder {
        private final View contentView;
        private OnStatusChildClickListener listener;

        public Builder(View contentView) {
            this.contentView = contentView;
        }

        // There is no empty layout here.
        public Builder setDefaultEmptyClickViewVisible(boolean visible) {
            return this;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The content view is not touched until a show method is called.
         */
        public StatusLayoutManager build() {
            return new StatusLayoutManager(contentView, listener);
        }
    }
}
