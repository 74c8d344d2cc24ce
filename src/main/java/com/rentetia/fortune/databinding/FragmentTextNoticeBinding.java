/*
 * Declares the data-binding base for fragment_text_notice, with the same two views as
 * fragment_text_live: a RecyclerView and a SmartRefreshLayout, assigned once by the subclass
 * constructor. All inflate and bind overloads resolve R.layout.fragment_text_notice through
 * ViewDataBinding and fall back to the default component.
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
 * Data-binding base for fragment_text_notice. The layout declares no variables.
 */
public abstract class FragmentTextNoticeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBarToutiao;

  @NonNull
  public final SmartRefreshLayout srlToutiao;

  protected FragmentTextNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvBarToutiao,
      SmartRefreshLayout srlToutiao) {
    // _localFieldCount is handed to ViewDataBinding, which tracks that many observable fields; the
    // two views are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBarToutiao = rvBarToutiao;
    this.srlToutiao = srlToutiao;
  }

  @NonNull
  public static FragmentTextNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands inflation to ViewDataBinding, which returns the binding created for this layout id.
    return ViewDataBinding.<FragmentTextNoticeBinding>inflateInternal(inflater, R.layout.fragment_text_notice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTextNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: there is no parent and nothing is attached.
    return ViewDataBinding.<FragmentTextNoticeBinding>inflateInternal(inflater, R.layout.fragment_text_notice, null, false, component);
  }

  public static FragmentTextNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTextNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated fragment_text_notice layout for the cast to hold.
    return (FragmentTextNoticeBinding)bind(component, view, R.layout.fragment_text_notice);
  }
}
