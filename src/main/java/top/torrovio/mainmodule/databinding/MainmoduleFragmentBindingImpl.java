/*
 * Concrete binding for mainmodule_fragment. mapBindings walks the inflated tree into a seven-slot
 * array: slot 0 is the root LinearLayout, and slots 1 to 6 are the ids in sViewsWithIds. The
 * private constructor passes those slots to the base class. The layout has no binding expressions,
 * so executeBindings only clears the dirty flags, and setting the view model never triggers a
 * rebind.
 */
package top.torrovio.mainmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.mainmodule.BR;
import top.torrovio.mainmodule.R;

public class MainmoduleFragmentBindingImpl extends MainmoduleFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.mainmodule_home, 2);
        sViewsWithIds.put(R.id.mainmodule_actvity, 3);
        sViewsWithIds.put(R.id.mainmodule_key, 4);
        sViewsWithIds.put(R.id.mainmodule_neighbor, 5);
        sViewsWithIds.put(R.id.mainmodule_mine, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainmoduleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainmoduleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // bindings[3] (mainmodule_actvity) is passed before bindings[2] (mainmodule_home).
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (top.torrovio.mainmodule.widget.LottieImageView) bindings[3]
            , (top.torrovio.mainmodule.widget.LottieImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (top.torrovio.mainmodule.widget.LottieImageView) bindings[6]
            , (top.torrovio.mainmodule.widget.LottieImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which the inflated layout uses to mark it for binding.
        this.mboundView0.setTag(null);
        // Records this binding on the root so a later bind call on the same view can find it.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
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
            // Bindings are pending while any dirty bit is set, and cleared only by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.mainModel is accepted. Any other id returns false so the caller knows the
        // variable is not in this layout.
        if (BR.mainModel == variableId) {
            setMainModel((top.torrovio.mainmodule.viewmodel.MainModuleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainModel(@Nullable top.torrovio.mainmodule.viewmodel.MainModuleViewModel MainModel) {
        // Stores the variable without setting dirty flags or requesting a rebind, because no
        // expression reads it.
        this.mMainModel = MainModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to apply, so executing only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
