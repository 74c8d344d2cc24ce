/*
 * Exposes the RecyclerView of fragment_video_live_history as a typed field and offers the inflate
 * and bind entry points for that layout. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_video_live_history, and both bind overloads end in ViewDataBinding.bind with
 * the same layout id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Data-binding base for fragment_video_live_history. The layout declares no variables.
 */
public abstract class FragmentVideoLiveHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  protected FragmentVideoLiveHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    // The implementation class passes 0 as the local field count, since nothing in this layout is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FragmentVideoLiveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoLiveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoLiveHistoryBinding>inflateInternal(inflater, R.layout.fragment_video_live_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoLiveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoLiveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoLiveHistoryBinding>inflateInternal(inflater, R.layout.fragment_video_live_history, null, false, component);
  }

  public static FragmentVideoLiveHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoLiveHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // fragment_video_live_history.
    return (FragmentVideoLiveHistoryBinding)bind(component, view, R.layout.fragment_video_live_history);
  }
}
