/*
 * Typed handle on the repair-kind selector layout: it holds the card list view and the page view
 * model variable. Every static inflate and bind method ends in ViewDataBinding, which picks the
 * concrete class through the app's binder mapper by layout id. The non-deprecated overloads only
 * add the default binding component before delegating to the deprecated ones. The abstract setter
 * is left to the generated subclass.
 */
package top.torrovio.reportrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.reportrepair.R;
import top.torrovio.reportrepair.viewmodel.RRSelectorPageViewModel;
import top.torrovio.reportrepair.widget.RRCardRecyclerView;

/**
 * Abstract binding for R.layout.reportrepair_r_r_selector_page; the generated Impl supplies the
 * variable setter and the binding logic.
 */
public abstract class ReportrepairRRSelectorPageBinding extends ViewDataBinding {
  @NonNull
  public final RRCardRecyclerView cardRecycleView;

  @Bindable
  protected RRSelectorPageViewModel mRRSelectorPageVM;

  /**
   * The root view captured as binding slot 0 arrives here as cardRecycleView, and _localFieldCount
   * is the number of observable fields the subclass watches.
   */
  protected ReportrepairRRSelectorPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RRCardRecyclerView cardRecycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRecycleView = cardRecycleView;
  }

  public abstract void setRRSelectorPageVM(@Nullable RRSelectorPageViewModel RRSelectorPageVM);

  @Nullable
  public RRSelectorPageViewModel getRRSelectorPageVM() {
    return mRRSelectorPageVM;
  }

  @NonNull
  public static ReportrepairRRSelectorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportrepairRRSelectorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, and the mapper checks that the root carries the expected layout tag
    // before the binding is built; with attachToRoot false the parent only supplies layout params.
    return ViewDataBinding.<ReportrepairRRSelectorPageBinding>inflateInternal(inflater, R.layout.reportrepair_r_r_selector_page, root, attachToRoot, component);
  }

  @NonNull
  public static ReportrepairRRSelectorPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportrepairRRSelectorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the view comes back detached and without
    // parent layout params.
    return ViewDataBinding.<ReportrepairRRSelectorPageBinding>inflateInternal(inflater, R.layout.reportrepair_r_r_selector_page, null, false, component);
  }

  public static ReportrepairRRSelectorPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportrepairRRSelectorPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only when the view's tag maps to this
    // layout, because the mapper throws for a wrong tag.
    return (ReportrepairRRSelectorPageBinding)bind(component, view, R.layout.reportrepair_r_r_selector_page);
  }
}
