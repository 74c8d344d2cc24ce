/*
 * Declares the data-binding base for fragment_text_live, which holds a RecyclerView and a
 * SmartRefreshLayout assigned once by the subclass constructor. Every inflate and bind overload
 * ends in a ViewDataBinding call with R.layout.fragment_text_live, using the default component
 * when none is passed.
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
 * Data-binding base for fragment_text_live. The layout declares no variables.
 */
public abstract class FragmentTextLiveBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBarToutiao;

  @NonNull
  public final SmartRefreshLayout srlToutiao;

  protected FragmentTextLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvBarToutiao,
      SmartRefreshLayout srlToutiao) {
    // ViewDataBinding keeps the component, the root and the observable field count; this class
    // keeps only the two views.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBarToutiao = rvBarToutiao;
    this.srlToutiao = srlToutiao;
  }

  @NonNull
  public static FragmentTextLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that data binding creates for this layout id, cast to this type.
    return ViewDataBinding.<FragmentTextLiveBinding>inflateInternal(inflater, R.layout.fragment_text_live, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTextLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave the inflated root unattached.
    return ViewDataBinding.<FragmentTextLiveBinding>inflateInternal(inflater, R.layout.fragment_text_live, null, false, component);
  }

  public static FragmentTextLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTextLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding created for this layout id; view must be the root of a fragment_text_live
    // layout.
    return (FragmentTextLiveBinding)bind(component, view, R.layout.fragment_text_live);
  }
}
