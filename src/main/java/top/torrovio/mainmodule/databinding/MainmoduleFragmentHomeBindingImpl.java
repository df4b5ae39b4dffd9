/*
 * Maps the inflated mainmodule_fragment_home tree into a 45-slot array, passes the views it finds
 * to the parent constructor, and tracks pending work in a dirty-flag word guarded by the instance
 * lock. invalidateAll sets a flag and asks for a rebind; executeBindings later clears the flags;
 * hasPendingBindings reports whether any flag is still set. The HomeViewModel variable is only
 * stored, and executeBindings writes to no view, so filling the layout is left to code that uses
 * the public view fields directly.
 */
package top.torrovio.mainmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.mainmodule.BR;
import top.torrovio.mainmodule.R;

public class MainmoduleFragmentHomeBindingImpl extends MainmoduleFragmentHomeBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, slots 5 to 44. mapBindings puts the
     * view with that id at that index, and the constructor reads the views back by the same
     * indices, so the two must stay in step. Slots 0 to 4 are absent here: they hold the root
     * FrameLayout, the ConstraintLayout and the three LinearLayouts whose tags the constructor
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider_1, 5);
        sViewsWithIds.put(R.id.quick_notice, 6);
        sViewsWithIds.put(R.id.neighbor_header, 7);
        sViewsWithIds.put(R.id.community_dynamics_header, 8);
        sViewsWithIds.put(R.id.score_header, 9);
        sViewsWithIds.put(R.id.barView, 10);
        sViewsWithIds.put(R.id.smart_layout, 11);
        sViewsWithIds.put(R.id.nestedScrollView, 12);
        sViewsWithIds.put(R.id.slider_menu_banner, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
        sViewsWithIds.put(R.id.category_layout, 15);
        sViewsWithIds.put(R.id.cate_recyclerview, 16);
        sViewsWithIds.put(R.id.db_cardview, 17);
        sViewsWithIds.put(R.id.mainmodule_imageview2, 18);
        sViewsWithIds.put(R.id.db, 19);
        sViewsWithIds.put(R.id.db2, 20);
        sViewsWithIds.put(R.id.temp_cardview, 21);
        sViewsWithIds.put(R.id.mainmodule_imageview3, 22);
        sViewsWithIds.put(R.id.temp, 23);
        sViewsWithIds.put(R.id.db3, 24);
        sViewsWithIds.put(R.id.pm_cardview, 25);
        sViewsWithIds.put(R.id.pmmainmodule_imageview3, 26);
        sViewsWithIds.put(R.id.pm, 27);
        sViewsWithIds.put(R.id.pm_holder, 28);
        sViewsWithIds.put(R.id.pmdb3, 29);
        sViewsWithIds.put(R.id.linearLayout, 30);
        sViewsWithIds.put(R.id.title, 31);
        sViewsWithIds.put(R.id.subTitle, 32);
        sViewsWithIds.put(R.id.center_four_ads_recyclerview, 33);
        sViewsWithIds.put(R.id.middle_ad_image_card_view, 34);
        sViewsWithIds.put(R.id.middle_ad_image, 35);
        sViewsWithIds.put(R.id.center_ads_recyclerview, 36);
        sViewsWithIds.put(R.id.neighbor_recyclerView, 37);
        sViewsWithIds.put(R.id.community_dynamics_recyclerView, 38);
        sViewsWithIds.put(R.id.score_recyclerView, 39);
        sViewsWithIds.put(R.id.indicator, 40);
        sViewsWithIds.put(R.id.tablayout_placeholder, 41);
        sViewsWithIds.put(R.id.bar_container, 42);
        sViewsWithIds.put(R.id.bar2_top_margin, 43);
        sViewsWithIds.put(R.id.barView2, 44);
    }
    /**
     * mboundView0 is the root FrameLayout from slot 0 and mboundView1 is the ConstraintLayout from
     * slot 1; they are kept here because the parent class has no fields for them.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public MainmoduleFragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is one more than the highest slot index, 44, so every mapped view fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings index must match the slot recorded for that view, and each cast must match the
     * view's type in the layout. A wrong index either throws ClassCastException or hands over the
     * wrong view of the same type without any error.
     */
    private MainmoduleFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[43]
            , (android.widget.LinearLayout) bindings[42]
            , (top.torrovio.foundation.widget.BarView) bindings[10]
            , (top.torrovio.foundation.widget.BarView) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[8]
            , (top.torrovio.foundation.widget.ScrollRecyclerView) bindings[38]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.view.View) bindings[5]
            , (top.torrovio.base.gridlayoutmanager.PageIndicatorView) bindings[40]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[35]
            , (androidx.cardview.widget.CardView) bindings[34]
            , (android.view.View) bindings[7]
            , (top.torrovio.foundation.widget.ScrollRecyclerView) bindings[37]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[26]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[9]
            , (top.torrovio.foundation.widget.ScrollRecyclerView) bindings[39]
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (android.widget.TextView) bindings[32]
            , (android.view.View) bindings[41]
            , (android.widget.TextView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.TextView) bindings[31]
            );
        // The tags on the views in slots 0 to 4 are cleared after mapping so they carry no
        // leftover values, and setRootTag then tags the root with this binding.
        this.communityDynamics.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.neighborSay.setTag(null);
        this.scoreHall.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every method here that touches mDirtyFlags holds this lock, so a rebind requested on one
        // thread and executeBindings on another see a consistent value.
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until executeBindings
                // clears it.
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
        // Returns true only for BR.homeViewModule; any other id is reported as unhandled and its
        // value is ignored. A non-null value of another type throws ClassCastException at the
        // cast, while null is accepted and clears the view model.
        boolean variableSet = true;
        if (BR.homeViewModule == variableId) {
            setHomeViewModule((top.torrovio.mainmodule.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeViewModule(@Nullable top.torrovio.mainmodule.viewmodel.HomeViewModel HomeViewModule) {
        // Only stores the reference: it sets no dirty flag and requests no rebind, and
        // executeBindings never reads it.
        this.mHomeViewModule = HomeViewModule;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 observable fields, so there is no field change to react to and
        // the result is always false.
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
