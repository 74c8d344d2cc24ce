/*
 * Holds the subscribe row, its text and the DWebView of fragment_video_live_infor as typed fields
 * and provides inflate and bind entry points for that layout. The overloads without a component
 * argument use DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that
 * take one. Those call inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_video_live_infor. The fields are final and set once by the constructor, which
 * the implementation class calls.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rentetia.fortune.R;
import wendu.dsbridge.DWebView;

/**
 * Data-binding base for fragment_video_live_infor. The layout declares no variables.
 */
public abstract class FragmentVideoLiveInforBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlSubscribe;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final DWebView web;

  protected FragmentVideoLiveInforBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlSubscribe,
      TextView tvSubscribe,
      DWebView web) {
    // The local field count comes from the implementation class, which passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlSubscribe = rlSubscribe;
    this.tvSubscribe = tvSubscribe;
    this.web = web;
  }

  @NonNull
  public static FragmentVideoLiveInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoLiveInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; root may be null.
    return ViewDataBinding.<FragmentVideoLiveInforBinding>inflateInternal(inflater, R.layout.fragment_video_live_infor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoLiveInforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoLiveInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is not attached and its layout params are not
    // resolved against a container.
    return ViewDataBinding.<FragmentVideoLiveInforBinding>inflateInternal(inflater, R.layout.fragment_video_live_infor, null, false, component);
  }

  public static FragmentVideoLiveInforBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoLiveInforBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_video_live_infor layout for the cast to this type to
    // hold.
    return (FragmentVideoLiveInforBinding)bind(component, view, R.layout.fragment_video_live_infor);
  }
}
