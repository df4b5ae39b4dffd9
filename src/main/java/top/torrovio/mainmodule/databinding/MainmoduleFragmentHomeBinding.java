/*
 * Declares typed handles to the views of the mainmodule_fragment_home layout, plus a bindable
 * HomeViewModel slot, and offers static factories that either inflate that layout or attach to a
 * root that is already inflated. Each factory passes through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with a data binding component, using DataBindingUtil's default one when
 * none is given. A concrete subclass calls the protected constructor with the views it has found
 * in the inflated tree and supplies setHomeViewModule. The view fields are final, so they stay
 * fixed for the binding's lifetime.
 */
package top.torrovio.mainmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.base.gridlayoutmanager.PageIndicatorView;
import top.torrovio.foundation.widget.BarView;
import top.torrovio.foundation.widget.ScrollRecyclerView;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.viewmodel.HomeViewModel;

/**
 * The constructor is protected, so code outside this package and its subclasses reaches instances
 * through inflate or bind.
 */
public abstract class MainmoduleFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final View bar2TopMargin;

  @NonNull
  public final LinearLayout barContainer;

  @NonNull
  public final BarView barView;

  @NonNull
  public final BarView barView2;

  @NonNull
  public final RecyclerView cateRecyclerview;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final RecyclerView centerAdsRecyclerview;

  @NonNull
  public final RecyclerView centerFourAdsRecyclerview;

  @NonNull
  public final LinearLayout communityDynamics;

  @NonNull
  public final View communityDynamicsHeader;

  @NonNull
  public final ScrollRecyclerView communityDynamicsRecyclerView;

  @NonNull
  public final TextView db;

  @NonNull
  public final TextView db2;

  @NonNull
  public final TextView db3;

  @NonNull
  public final CardView dbCardview;

  @NonNull
  public final View divider1;

  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView mainmoduleImageview2;

  @NonNull
  public final ImageView mainmoduleImageview3;

  @NonNull
  public final ImageView middleAdImage;

  @NonNull
  public final CardView middleAdImageCardView;

  @NonNull
  public final View neighborHeader;

  @NonNull
  public final ScrollRecyclerView neighborRecyclerView;

  @NonNull
  public final LinearLayout neighborSay;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView pm;

  @NonNull
  public final CardView pmCardview;

  @NonNull
  public final TextView pmHolder;

  @NonNull
  public final TextView pmdb3;

  @NonNull
  public final ImageView pmmainmoduleImageview3;

  @NonNull
  public final View quickNotice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout scoreHall;

  @NonNull
  public final View scoreHeader;

  @NonNull
  public final ScrollRecyclerView scoreRecyclerView;

  @NonNull
  public final ConvenientBanner sliderMenuBanner;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final View tablayoutPlaceholder;

  @NonNull
  public final TextView temp;

  @NonNull
  public final CardView tempCardview;

  @NonNull
  public final TextView title;

  @Bindable
  protected HomeViewModel mHomeViewModule;

  /**
   * The view arguments come in the same order as the field declarations, and each is assigned to
   * its like-named field. Swapping two arguments of the same type, such as the two BarViews or two
   * RecyclerViews, would compile but wire the wrong views.
   */
  protected MainmoduleFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bar2TopMargin, LinearLayout barContainer, BarView barView, BarView barView2,
      RecyclerView cateRecyclerview, LinearLayout categoryLayout, RecyclerView centerAdsRecyclerview,
      RecyclerView centerFourAdsRecyclerview, LinearLayout communityDynamics,
      View communityDynamicsHeader, ScrollRecyclerView communityDynamicsRecyclerView, TextView db,
      TextView db2, TextView db3, CardView dbCardview, View divider1, PageIndicatorView indicator,
      LinearLayout linearLayout, ImageView mainmoduleImageview2, ImageView mainmoduleImageview3,
      ImageView middleAdImage, CardView middleAdImageCardView, View neighborHeader,
      ScrollRecyclerView neighborRecyclerView, LinearLayout neighborSay,
      NestedScrollView nestedScrollView, TextView pm, CardView pmCardview, TextView pmHolder,
      TextView pmdb3, ImageView pmmainmoduleImageview3, View quickNotice,
      RecyclerView recyclerView, LinearLayout scoreHall, View scoreHeader,
      ScrollRecyclerView scoreRecyclerView, ConvenientBanner sliderMenuBanner,
      SmartRefreshLayout smartLayout, TextView subTitle, View tablayoutPlaceholder, TextView temp,
      CardView tempCardview, TextView title) {
    // _localFieldCount is how many observable fields the base class watches for changes; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bar2TopMargin = bar2TopMargin;
    this.barContainer = barContainer;
    this.barView = barView;
    this.barView2 = barView2;
    this.cateRecyclerview = cateRecyclerview;
    this.categoryLayout = categoryLayout;
    this.centerAdsRecyclerview = centerAdsRecyclerview;
    this.centerFourAdsRecyclerview = centerFourAdsRecyclerview;
    this.communityDynamics = communityDynamics;
    this.communityDynamicsHeader = communityDynamicsHeader;
    this.communityDynamicsRecyclerView = communityDynamicsRecyclerView;
    this.db = db;
    this.db2 = db2;
    this.db3 = db3;
    this.dbCardview = dbCardview;
    this.divider1 = divider1;
    this.indicator = indicator;
    this.linearLayout = linearLayout;
    this.mainmoduleImageview2 = mainmoduleImageview2;
    this.mainmoduleImageview3 = mainmoduleImageview3;
    this.middleAdImage = middleAdImage;
    this.middleAdImageCardView = middleAdImageCardView;
    this.neighborHeader = neighborHeader;
    this.neighborRecyclerView = neighborRecyclerView;
    this.neighborSay = neighborSay;
    this.nestedScrollView = nestedScrollView;
    this.pm = pm;
    this.pmCardview = pmCardview;
    this.pmHolder = pmHolder;
    this.pmdb3 = pmdb3;
    this.pmmainmoduleImageview3 = pmmainmoduleImageview3;
    this.quickNotice = quickNotice;
    this.recyclerView = recyclerView;
    this.scoreHall = scoreHall;
    this.scoreHeader = scoreHeader;
    this.scoreRecyclerView = scoreRecyclerView;
    this.sliderMenuBanner = sliderMenuBanner;
    this.smartLayout = smartLayout;
    this.subTitle = subTitle;
    this.tablayoutPlaceholder = tablayoutPlaceholder;
    this.temp = temp;
    this.tempCardview = tempCardview;
    this.title = title;
  }

  /**
   * Implemented by the subclass; this class only holds the field that getHomeViewModule reads.
   */
  public abstract void setHomeViewModule(@Nullable HomeViewModel homeViewModule);

  @Nullable
  public HomeViewModel getHomeViewModule() {
    return mHomeViewModule;
  }

  /**
   * A non-null root supplies layout parameters for the inflated root view, and with attachToRoot
   * true it also becomes that view's parent.
   */
  @NonNull
  public static MainmoduleFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainmoduleFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.mainmodule_fragment_home and returns the binding built for
    // the resulting root, typed by the explicit type argument.
    return ViewDataBinding.<MainmoduleFragmentHomeBinding>inflateInternal(inflater, R.layout.mainmodule_fragment_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached until the caller adds it to a
   * container.
   */
  @NonNull
  public static MainmoduleFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainmoduleFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainmoduleFragmentHomeBinding>inflateInternal(inflater, R.layout.mainmodule_fragment_home, null, false, component);
  }

  /**
   * The view must be the root of an inflated mainmodule_fragment_home layout, because the lookup
   * is keyed by that layout id.
   */
  public static MainmoduleFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainmoduleFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding class registered for
    // R.layout.mainmodule_fragment_home.
    return (MainmoduleFragmentHomeBinding)bind(component, view, R.layout.mainmodule_fragment_home);
  }
}
