/*
 * Exposes the back icon, a SlidingTabLayout and a ViewPager from activity_video_live_list as final
 * fields, along with the onClick listener variable. Static inflate overloads without a component
 * fill in DataBindingUtil's default component and defer to the component-taking forms, which
 * inflate this layout through ViewDataBinding.inflateInternal. bind attaches to an already
 * inflated view of the same layout. Subclasses supply the constructor's views and must implement
 * setOnClick.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.rentetia.fortune.R;

/**
 * Data-binding base for activity_video_live_list. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class ActivityVideoLiveListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * Tab strip from the flyco tablayout library; nothing in this class links it to vpVideoLive.
   */
  @NonNull
  public final SlidingTabLayout tlFragment;

  @NonNull
  public final ViewPager vpVideoLive;

  /**
   * Read through getOnClick; null until a subclass's setOnClick stores a listener.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected ActivityVideoLiveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      SlidingTabLayout tlFragment,
      ViewPager vpVideoLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tlFragment = tlFragment;
    this.vpVideoLive = vpVideoLive;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityVideoLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoLiveListBinding>inflateInternal(inflater, R.layout.activity_video_live_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false; the caller adds getRoot() to
    // its hierarchy or uses it as the content view.
    return ViewDataBinding.<ActivityVideoLiveListBinding>inflateInternal(inflater, R.layout.activity_video_live_list, null, false, component);
  }

  public static ActivityVideoLiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoLiveListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout's id; the cast assumes the view was inflated from
    // activity_video_live_list.
    return (ActivityVideoLiveListBinding)bind(component, view, R.layout.activity_video_live_list);
  }
}
