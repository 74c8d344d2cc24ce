/*
 * Declares the typed view handles and the bindable onClick listener for the fragment_home_news
 * layout, plus static inflate and bind entry points fixed to that layout id. Every view field is
 * final and set once by the protected constructor, which a subclass calls with views already taken
 * from the mapped hierarchy. The overloads without a component fetch DataBindingUtil's default
 * component and pass it to the deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_home_news.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.marketmain.widget.circleIndicator.BaseCircleIndicator;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.rentetia.fortune.R;

public abstract class FragmentHomeNewsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Banner botBanner;

  @NonNull
  public final ImageView bottomNewsEdit;

  @NonNull
  public final ImageView bottomNewsExit;

  @NonNull
  public final BaseCircleIndicator ciBottomBanner;

  @NonNull
  public final BaseCircleIndicator ciTopBanner;

  @NonNull
  public final FrameLayout flBotBanner;

  @NonNull
  public final LinearLayout flBottomTab;

  @NonNull
  public final FrameLayout flTopBanner;

  /**
   * This holds the binding of an included layout, not a plain view; the views inside that layout
   * are reached through it.
   */
  @NonNull
  public final HomeLayoutCategoryNewsBinding inCategory;

  /**
   * This is also an included layout's binding, so the subclass can pass the listener into it.
   */
  @NonNull
  public final HomeLayoutTextlunboBinding inTextlunbo;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final CoordinatorLayout mcl;

  @NonNull
  public final SmartRefreshLayout srlAppHome;

  @NonNull
  public final SlidingTabLayout tlFragment;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final Banner topBanner;

  @NonNull
  public final ViewPager vpFragmentBottom;

  /**
   * Backing field for the bindable property. Only the subclass setter writes it, and getOnClick
   * reads it.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected FragmentHomeNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, Banner botBanner, ImageView bottomNewsEdit, ImageView bottomNewsExit,
      BaseCircleIndicator ciBottomBanner, BaseCircleIndicator ciTopBanner, FrameLayout flBotBanner,
      LinearLayout flBottomTab, FrameLayout flTopBanner, HomeLayoutCategoryNewsBinding inCategory,
      HomeLayoutTextlunboBinding inTextlunbo, LinearLayout llTop, CoordinatorLayout mcl,
      SmartRefreshLayout srlAppHome, SlidingTabLayout tlFragment,
      CollapsingToolbarLayout toolbarLayout, Banner topBanner, ViewPager vpFragmentBottom) {
    // _localFieldCount is the number of observable slots the subclass tracks; it is passed
    // straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.botBanner = botBanner;
    this.bottomNewsEdit = bottomNewsEdit;
    this.bottomNewsExit = bottomNewsExit;
    this.ciBottomBanner = ciBottomBanner;
    this.ciTopBanner = ciTopBanner;
    this.flBotBanner = flBotBanner;
    this.flBottomTab = flBottomTab;
    this.flTopBanner = flTopBanner;
    this.inCategory = inCategory;
    this.inTextlunbo = inTextlunbo;
    this.llTop = llTop;
    this.mcl = mcl;
    this.srlAppHome = srlAppHome;
    this.tlFragment = tlFragment;
    this.toolbarLayout = toolbarLayout;
    this.topBanner = topBanner;
    this.vpFragmentBottom = vpFragmentBottom;
  }

  /**
   * The subclass implementation also sets a dirty bit, so the listener reaches the views on the
   * next rebind.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    // Returns the last value given to setOnClick, or null before any call.
    return mOnClick;
  }

  @NonNull
  public static FragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call, so it reflects whatever
    // DataBindingUtil.setDefaultComponent last installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object.
   * Use DataBindingUtil.inflate() without the component instead.
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot).
   */
  @NonNull
  @Deprecated
  public static FragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_home_news and returns its binding. The view is attached to root
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentHomeNewsBinding>inflateInternal(inflater, R.layout.fragment_home_news, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object.
   * Use DataBindingUtil.inflate() without the component instead.
   * @Deprecated Use DataBindingUtil.inflate(inflater).
   */
  @NonNull
  @Deprecated
  public static FragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so no parent-derived layout params are
    // applied to the root.
    return ViewDataBinding.<FragmentHomeNewsBinding>inflateInternal(inflater, R.layout.fragment_home_news, null, false, component);
  }

  @NonNull
  public static FragmentHomeNewsBinding bind(@NonNull View view) {
    // Attaches to an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object.
   * Use DataBindingUtil.bind() without the component instead.
   * @Deprecated Use DataBindingUtil.bind(view).
   */
  @NonNull
  @Deprecated
  public static FragmentHomeNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id selects the binding class for that layout. The cast assumes the view
    // is the root of a fragment_home_news hierarchy.
    return (FragmentHomeNewsBinding)bind(component, view, R.layout.fragment_home_news);
  }
}
