/*
 * Declares the data-binding base for fragment_home_choice. It holds two banners with their
 * indicators and frames, a refresh layout, and seven bindings for included home sections, all
 * passed in once by a subclass constructor. The listener is kept in the bindable mOnClick field,
 * and setOnClick is left to the subclass. Each static inflate and bind overload resolves
 * R.layout.fragment_home_choice through ViewDataBinding and uses the default component when none
 * is given.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.marketmain.widget.circleIndicator.BaseCircleIndicator;
import com.rentetia.fortune.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Data-binding base for fragment_home_choice. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class FragmentHomeChoiceBinding extends ViewDataBinding {
  @NonNull
  public final Banner botBanner;

  @NonNull
  public final BaseCircleIndicator ciBottomBanner;

  @NonNull
  public final BaseCircleIndicator ciTopBanner;

  @NonNull
  public final FrameLayout flBotBanner;

  @NonNull
  public final FrameLayout flTopBanner;

  /**
   * The in... and layout... fields are bindings of included layouts, not views; the views inside
   * each section are reached through those bindings' own fields.
   */
  @NonNull
  public final HomeLayoutCategoryBinding inCategory;

  @NonNull
  public final HomeLayoutLiveListBinding inLiveList;

  @NonNull
  public final HomeLayoutTextlunboBinding inTextlunbo;

  @NonNull
  public final HomeLayoutCounselorBinding layoutCounselor;

  @NonNull
  public final HomeLayoutMarketSentimentBinding layoutMarketSentiment;

  @NonNull
  public final HomeLayoutNewsRecommendBinding layoutNewsRecommend;

  @NonNull
  public final HomeLayoutTopicsReadBinding layoutTopicsRead;

  @NonNull
  public final SmartRefreshLayout srlAppHome;

  @NonNull
  public final Banner topBanner;

  /**
   * Protected so the subclass's setOnClick can write it; getOnClick only reads it, and it stays
   * null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it goes straight
   * to ViewDataBinding; the view arguments are stored unchanged.
   */
  protected FragmentHomeChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner botBanner,
      BaseCircleIndicator ciBottomBanner,
      BaseCircleIndicator ciTopBanner,
      FrameLayout flBotBanner,
      FrameLayout flTopBanner,
      HomeLayoutCategoryBinding inCategory,
      HomeLayoutLiveListBinding inLiveList,
      HomeLayoutTextlunboBinding inTextlunbo,
      HomeLayoutCounselorBinding layoutCounselor,
      HomeLayoutMarketSentimentBinding layoutMarketSentiment,
      HomeLayoutNewsRecommendBinding layoutNewsRecommend,
      HomeLayoutTopicsReadBinding layoutTopicsRead,
      SmartRefreshLayout srlAppHome,
      Banner topBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.botBanner = botBanner;
    this.ciBottomBanner = ciBottomBanner;
    this.ciTopBanner = ciTopBanner;
    this.flBotBanner = flBotBanner;
    this.flTopBanner = flTopBanner;
    this.inCategory = inCategory;
    this.inLiveList = inLiveList;
    this.inTextlunbo = inTextlunbo;
    this.layoutCounselor = layoutCounselor;
    this.layoutMarketSentiment = layoutMarketSentiment;
    this.layoutNewsRecommend = layoutNewsRecommend;
    this.layoutTopicsRead = layoutTopicsRead;
    this.srlAppHome = srlAppHome;
    this.topBanner = topBanner;
  }

  /**
   * Abstract here; the concrete class decides how the listener is stored and how it reaches the
   * views.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentHomeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the global default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<FragmentHomeChoiceBinding>inflateInternal(inflater, R.layout.fragment_home_choice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag return the inflated root detached from any view hierarchy.
    return ViewDataBinding.<FragmentHomeChoiceBinding>inflateInternal(inflater, R.layout.fragment_home_choice, null, false, component);
  }

  public static FragmentHomeChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if view is the root of a fragment_home_choice layout, because the
    // layout id determines which binding is created.
    return (FragmentHomeChoiceBinding)bind(component, view, R.layout.fragment_home_choice);
  }
}
