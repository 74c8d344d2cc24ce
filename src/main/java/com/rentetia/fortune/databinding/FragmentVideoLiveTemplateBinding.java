/*
 * Gives typed access to the no-data include binding, the RecyclerView and the SmartRefreshLayout
 * of fragment_video_live_template, plus static factories that inflate or bind that layout. Inflate
 * overloads end in inflateInternal and bind overloads in ViewDataBinding.bind, all with
 * R.layout.fragment_video_live_template. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The protected constructor receives the three members from
 * the implementation class.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.rentetia.fortune.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Data-binding base for fragment_video_live_template. The layout declares no variables.
 */
public abstract class FragmentVideoLiveTemplateBinding extends ViewDataBinding {
  /**
   * A nested binding over the included no-data view, so its views are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutNoDataBinding emptyLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srLayoutRefresh;

  protected FragmentVideoLiveTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutNoDataBinding emptyLayout,
      RecyclerView rv,
      SmartRefreshLayout srLayoutRefresh) {
    // The local field count comes from the implementation class.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.rv = rv;
    this.srLayoutRefresh = srLayoutRefresh;
  }

  @NonNull
  public static FragmentVideoLiveTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A default-component shortcut for the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoLiveTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoLiveTemplateBinding>inflateInternal(inflater, R.layout.fragment_video_live_template, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoLiveTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoLiveTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoLiveTemplateBinding>inflateInternal(inflater, R.layout.fragment_video_live_template, null, false, component);
  }

  public static FragmentVideoLiveTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoLiveTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_video_live_template for this cast to succeed.
    return (FragmentVideoLiveTemplateBinding)bind(component, view, R.layout.fragment_video_live_template);
  }
}
