/*
 * Declares the view fields of video_live_layout_icons and the static ways to get a binding for it.
 * The inflate overloads build the view tree from the layout, while bind attaches to a tree that
 * already exists. Both go through ViewDataBinding, which returns the concrete binding subclass for
 * the layout. Each overload without a component argument fills in DataBindingUtil's default
 * component and delegates to the overload that takes one. The onClick listener is held here, but
 * storing it and scheduling a rebind are left to the subclass.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.marketmain.widget.circleIndicator.BaseCircleIndicator;
import com.rentetia.fortune.R;

/**
 * Data-binding base for video_live_layout_icons. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class VideoLiveLayoutIconsBinding extends ViewDataBinding {
  @NonNull
  public final BaseCircleIndicator ciCategoryIndicator;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final RecyclerView rvCategory;

  /**
   * Written directly by the subclass's setOnClick and read back by getOnClick. It stays null until
   * the first setOnClick call.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected VideoLiveLayoutIconsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseCircleIndicator ciCategoryIndicator,
      LinearLayout llCategory,
      RecyclerView rvCategory) {
    // _localFieldCount tells the base class how many observable objects the subclass tracks.
    // VideoLiveLayoutIconsBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ciCategoryIndicator = ciCategoryIndicator;
    this.llCategory = llCategory;
    this.rvCategory = rvCategory;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static VideoLiveLayoutIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new tree comes back
    // detached. With true, the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoLiveLayoutIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoLiveLayoutIconsBinding>inflateInternal(inflater, R.layout.video_live_layout_icons, root, attachToRoot, component);
  }

  @NonNull
  public static VideoLiveLayoutIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoLiveLayoutIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root has no layout parameters from a container until it
    // is added to one.
    return ViewDataBinding.<VideoLiveLayoutIconsBinding>inflateInternal(inflater, R.layout.video_live_layout_icons, null, false, component);
  }

  public static VideoLiveLayoutIconsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoLiveLayoutIconsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given here selects which binding class is built, so the view should be the
    // root of a tree inflated from video_live_layout_icons.
    return (VideoLiveLayoutIconsBinding)bind(component, view, R.layout.video_live_layout_icons);
  }
}
