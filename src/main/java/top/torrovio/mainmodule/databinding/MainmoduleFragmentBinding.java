/*
 * Abstract data-binding class for mainmodule_fragment. It holds typed references to the views with
 * ids and the bound view-model variable, and MainmoduleFragmentBindingImpl fills them in through
 * the constructor. Every static inflate and bind factory passes R.layout.mainmodule_fragment to
 * ViewDataBinding's inflateInternal or bind. When no component is given, they use
 * DataBindingUtil's default component.
 */
package top.torrovio.mainmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.viewmodel.MainModuleViewModel;
import top.torrovio.mainmodule.widget.LottieImageView;

/**
 * Holds the views of R.layout.mainmodule_fragment that have an id: the page container, the four
 * bottom tabs and the door key.
 */
public abstract class MainmoduleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LottieImageView mainmoduleActvity;

  @NonNull
  public final LottieImageView mainmoduleHome;

  @NonNull
  public final ImageView mainmoduleKey;

  @NonNull
  public final LottieImageView mainmoduleMine;

  @NonNull
  public final LottieImageView mainmoduleNeighbor;

  /**
   * Written only by setMainModel in the subclass, and null until that is called.
   */
  @Bindable
  protected MainModuleViewModel mMainModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * arrive already cast by the subclass.
   */
  protected MainmoduleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, LottieImageView mainmoduleActvity,
      LottieImageView mainmoduleHome, ImageView mainmoduleKey, LottieImageView mainmoduleMine,
      LottieImageView mainmoduleNeighbor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.mainmoduleActvity = mainmoduleActvity;
    this.mainmoduleHome = mainmoduleHome;
    this.mainmoduleKey = mainmoduleKey;
    this.mainmoduleMine = mainmoduleMine;
    this.mainmoduleNeighbor = mainmoduleNeighbor;
  }

  /**
   * Abstract so the concrete binding stores the value. getMainModel returns whatever was last set.
   */
  public abstract void setMainModel(@Nullable MainModuleViewModel mainModel);

  @Nullable
  public MainModuleViewModel getMainModel() {
    return mMainModel;
  }

  @NonNull
  public static MainmoduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot behaves as with LayoutInflater: true adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainmoduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated variant that takes an explicit binding component, which may be null.
    return ViewDataBinding.<MainmoduleFragmentBinding>inflateInternal(inflater, R.layout.mainmodule_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MainmoduleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainmoduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add the returned root view itself.
    return ViewDataBinding.<MainmoduleFragmentBinding>inflateInternal(inflater, R.layout.mainmodule_fragment, null, false, component);
  }

  /**
   * For a view that is already inflated, with the default component.
   */
  public static MainmoduleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainmoduleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated mainmodule_fragment layout for the cast to match.
    return (MainmoduleFragmentBinding)bind(component, view, R.layout.mainmodule_fragment);
  }
}
