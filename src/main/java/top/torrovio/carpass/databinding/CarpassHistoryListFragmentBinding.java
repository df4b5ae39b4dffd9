/*
 * Binding for the carpass_history_list_fragment layout. It holds the layout's RecyclerView and
 * SmartRefreshLayout and the HistoryListViewModel bound to it. Every static inflate and bind
 * method passes this layout id to ViewDataBinding, so the concrete subclass comes from the data
 * binding library. Overloads that take no component use DataBindingUtil's default component.
 */
package top.torrovio.carpass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.carpass.R;
import top.torrovio.carpass.viewmodel.HistoryListViewModel;

public abstract class CarpassHistoryListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Bound view model. It stays null until a subclass's setHistoryListVM stores a value, and
   * getHistoryListVM returns it as is.
   */
  @Bindable
  protected HistoryListViewModel mHistoryListVM;

  protected CarpassHistoryListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
  }

  /**
   * Abstract, so each concrete binding decides whether setting the model also schedules a rebind
   * of the views.
   */
  public abstract void setHistoryListVM(@Nullable HistoryListViewModel historyListVM);

  @Nullable
  public HistoryListViewModel getHistoryListVM() {
    return mHistoryListVM;
  }

  @NonNull
  public static CarpassHistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies layout params for the
    // inflated view. With attachToRoot true, the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarpassHistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CarpassHistoryListFragmentBinding>inflateInternal(inflater, R.layout.carpass_history_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CarpassHistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarpassHistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the new view tree gets no layout
    // params from a parent and is not attached.
    return ViewDataBinding.<CarpassHistoryListFragmentBinding>inflateInternal(inflater, R.layout.carpass_history_list_fragment, null, false, component);
  }

  public static CarpassHistoryListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarpassHistoryListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from this same layout. The result of the shared
    // bind is cast to this type.
    return (CarpassHistoryListFragmentBinding)bind(component, view, R.layout.carpass_history_list_fragment);
  }
}
