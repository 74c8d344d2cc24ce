/*
 * Declares the typed view handles for the fragment_interatction layout and the static entry points
 * that inflate it or bind it through ViewDataBinding. Each inflate or bind call ends in
 * ViewDataBinding, which builds the concrete subclass. That subclass passes the five located views
 * into the protected constructor, which stores them once in final fields. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). The variants that take a
 * component are marked deprecated.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;

public abstract class FragmentInteratctionBinding extends ViewDataBinding {
  /**
   * This is the binding object of an included layout rather than a plain view, so the included
   * views are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutSendMessVideoBinding layout;

  @NonNull
  public final LinearLayout llUnable;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final RecyclerView rvBarToutiao;

  @NonNull
  public final SmartRefreshLayout srlToutiao;

  /**
   * Receives views already located in the inflated tree and stores them without checks;
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected FragmentInteratctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSendMessVideoBinding layout, LinearLayout llUnable, LinearLayout rlContent,
      RecyclerView rvBarToutiao, SmartRefreshLayout srlToutiao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.llUnable = llUnable;
    this.rlContent = rlContent;
    this.rvBarToutiao = rvBarToutiao;
    this.srlToutiao = srlToutiao;
  }

  @NonNull
  public static FragmentInteratctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInteratctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.fragment_interatction. When attachToParent is true the root is added to
    // parent; otherwise parent only supplies layout parameters.
    return ViewDataBinding.<FragmentInteratctionBinding>inflateInternal(inflater, R.layout.fragment_interatction, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentInteratctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInteratctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root with no parent layout parameters.
    return ViewDataBinding.<FragmentInteratctionBinding>inflateInternal(inflater, R.layout.fragment_interatction, null, false, component);
  }

  public static FragmentInteratctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInteratctionBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated root and this layout id, then casts the result
    // to this type.
    return (FragmentInteratctionBinding)bind(component, view, R.layout.fragment_interatction);
  }
}
