/*
 * Declares the data-binding base for fragment_video_live. It holds a top banner with its indicator
 * and frame, a more button, a refresh layout, a tab strip with its ViewPager, and two included
 * section bindings, all assigned once by the subclass constructor. The listener lives in the
 * bindable mOnClick field, written by the subclass's setOnClick and read by getOnClick. Inflate
 * and bind overloads resolve R.layout.fragment_video_live through ViewDataBinding, using the
 * default component when none is given.
 */
package com.rentetia.fortune.databinding;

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
import androidx.viewpager.widget.ViewPager;
import com.example.marketmain.widget.circleIndicator.BaseCircleIndicator;
import com.flyco.tablayout.SlidingTabLayout;
import com.rentetia.fortune.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Data-binding base for fragment_video_live. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class FragmentVideoLiveBinding extends ViewDataBinding {
  @NonNull
  public final BaseCircleIndicator ciTopBanner;

  @NonNull
  public final FrameLayout flTopBanner;

  @NonNull
  public final ImageView ivMore;

  /**
   * layoutIcon and layoutPlan are bindings of included layouts, not views; the views inside them
   * are reached through their own fields.
   */
  @NonNull
  public final VideoLiveLayoutIconsBinding layoutIcon;

  @NonNull
  public final VideoLiveLayoutPlanBinding layoutPlan;

  @NonNull
  public final SmartRefreshLayout srlVideoLive;

  /**
   * The tab strip and the pager are only held here; nothing in this class links them.
   */
  @NonNull
  public final SlidingTabLayout tlFragment;

  @NonNull
  public final Banner topBanner;

  @NonNull
  public final ViewPager vpVideoLive;

  /**
   * Stays null until setOnClick is called; getOnClick returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected FragmentVideoLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseCircleIndicator ciTopBanner,
      FrameLayout flTopBanner,
      ImageView ivMore,
      VideoLiveLayoutIconsBinding layoutIcon,
      VideoLiveLayoutPlanBinding layoutPlan,
      SmartRefreshLayout srlVideoLive,
      SlidingTabLayout tlFragment,
      Banner topBanner,
      ViewPager vpVideoLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ciTopBanner = ciTopBanner;
    this.flTopBanner = flTopBanner;
    this.ivMore = ivMore;
    this.layoutIcon = layoutIcon;
    this.layoutPlan = layoutPlan;
    this.srlVideoLive = srlVideoLive;
    this.tlFragment = tlFragment;
    this.topBanner = topBanner;
    this.vpVideoLive = vpVideoLive;
  }

  /**
   * Left abstract so the concrete binding can store the listener and mark it for rebinding.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentVideoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent, which is null unless one was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoLiveBinding>inflateInternal(inflater, R.layout.fragment_video_live, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is returned unattached.
    return ViewDataBinding.<FragmentVideoLiveBinding>inflateInternal(inflater, R.layout.fragment_video_live, null, false, component);
  }

  public static FragmentVideoLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so view must be the root of a fragment_video_live
    // layout.
    return (FragmentVideoLiveBinding)bind(component, view, R.layout.fragment_video_live);
  }
}
