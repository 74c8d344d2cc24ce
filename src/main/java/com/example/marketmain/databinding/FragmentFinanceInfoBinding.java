/*
 * Declares the data-binding holder for the finance-info layout, with a single list field. It
 * leaves tracking and rebinding to the ViewDataBinding base. The static inflate and bind overloads
 * all resolve the same layout id, using the default binding component whenever the caller gives
 * none. The concrete subclass supplies the views to the constructor.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.marketmain.R;

public abstract class FragmentFinanceInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFinanceInfo;

  /**
   * The local field count is passed straight to the base, which sizes its observable-field
   * tracking from it.
   */
  protected FragmentFinanceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFinanceInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFinanceInfo = rvFinanceInfo;
  }

  @NonNull
  public static FragmentFinanceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers do not need to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinanceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_finance_info and returns the binding typed to this class.
    return ViewDataBinding.<FragmentFinanceInfoBinding>inflateInternal(inflater, R.layout.fragment_finance_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFinanceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinanceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFinanceInfoBinding>inflateInternal(inflater, R.layout.fragment_finance_info, null, false, component);
  }

  public static FragmentFinanceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFinanceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding class for the given layout id and returns it as a
    // ViewDataBinding, hence the downcast.
    return (FragmentFinanceInfoBinding)bind(component, view, R.layout.fragment_finance_info);
  }
}
