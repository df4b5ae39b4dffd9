/*
 * Concrete binding for the history list layout. The public constructor maps the view tree into a
 * two-slot array: slot 0 is the root SmartRefreshLayout, and slot 1 is the view whose id
 * sViewsWithIds maps there. Those views go to the superclass. mDirtyFlags records pending rebinds
 * under the object's lock: invalidateAll sets it to 0x2, and executeBindings resets it to 0. No
 * view expression here reads the model, so a binding pass only clears the flags, and onFieldChange
 * never reports a change.
 */
package top.torrovio.carpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.carpass.BR;
import top.torrovio.carpass.R;

public class CarpassHistoryListFragmentBindingImpl extends CarpassHistoryListFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycle_view id goes to array index 1. The root view takes index 0, so the array has
        // two slots.
        sViewsWithIds.put(R.id.recycle_view, 1);
    }

    public CarpassHistoryListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CarpassHistoryListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Clears the root's tag before setRootTag links this binding to the root view.
        this.smartLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.HistoryListVM is accepted and returns true. Any other id returns false and
        // leaves the binding unchanged. A value of the wrong type fails at the cast.
        if (BR.HistoryListVM == variableId) {
            setHistoryListVM((top.torrovio.carpass.viewmodel.HistoryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistoryListVM(@Nullable top.torrovio.carpass.viewmodel.HistoryListViewModel HistoryListVM) {
        this.mHistoryListVM = HistoryListVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The initializer sets every bit. The constructor body runs after it and calls invalidateAll,
     * which replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
