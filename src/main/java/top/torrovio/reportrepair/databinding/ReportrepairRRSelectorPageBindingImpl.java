/*
 * Concrete binding for the selector layout. The public constructor maps the tagged root into a
 * one-slot array. The private constructor clears the tag, records the root and schedules a first
 * pass. Dirty flags, guarded by the object lock, track whether a pass is pending. executeBindings
 * only clears them, because nothing here reads the view model, and setting the variable only
 * stores it.
 */
package top.torrovio.reportrepair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.reportrepair.BR;

public class ReportrepairRRSelectorPageBindingImpl extends ReportrepairRRSelectorPageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root card list is slot 0 and is found by its tag; no other view is bound.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ReportrepairRRSelectorPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root looking for one bound view; with null include and id tables,
        // only tagged views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ReportrepairRRSelectorPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (top.torrovio.reportrepair.widget.RRCardRecyclerView) bindings[0]
            );
        // The layout tag is removed from the captured card list, and setRootTag then lets the root
        // view lead back to this binding.
        this.cardRecycleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending pass, so hasPendingBindings reports true until
                // executeBindings resets the flags to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the page view model id is accepted; any other id returns false, so the caller can
        // tell the variable was not taken.
        if (BR.RRSelectorPageVM == variableId) {
            setRRSelectorPageVM((top.torrovio.reportrepair.viewmodel.RRSelectorPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRRSelectorPageVM(@Nullable top.torrovio.reportrepair.viewmodel.RRSelectorPageViewModel RRSelectorPageVM) {
        this.mRRSelectorPageVM = RRSelectorPageVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding watches no observable fields (local field count 0), so no change ever calls
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
