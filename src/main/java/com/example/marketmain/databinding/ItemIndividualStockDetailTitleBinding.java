/*
 * Holds the data-binding handle for the item_individual_stock_detail_title layout and exposes its
 * one TextView, tvTitle. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that has already been
 * inflated. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones. ItemIndividualStockDetailTitleBindingImpl in the same package extends this
 * abstract type and does the binding work; this type only keeps the view reference.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.marketmain.R;

public abstract class ItemIndividualStockDetailTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  protected ItemIndividualStockDetailTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    // The base constructor has to run before the field is assigned; _localFieldCount is the number
    // of observable local fields the base class tracks for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemIndividualStockDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIndividualStockDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The attachToParent flag goes straight to the data-binding runtime, so this type never calls
    // addView itself.
    return ViewDataBinding.<ItemIndividualStockDetailTitleBinding>inflateInternal(inflater, R.layout.item_individual_stock_detail_title, parent, attachToParent, component);
  }

  @NonNull
  public static ItemIndividualStockDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIndividualStockDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root gets no parent layout params and stays detached until
    // the caller adds it somewhere.
    return ViewDataBinding.<ItemIndividualStockDetailTitleBinding>inflateInternal(inflater, R.layout.item_individual_stock_detail_title, null, false, component);
  }

  public static ItemIndividualStockDetailTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIndividualStockDetailTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up a binding by view and layout id and returns the general
    // ViewDataBinding type, which is why the cast is needed.
    return (ItemIndividualStockDetailTitleBinding)bind(component, view, R.layout.item_individual_stock_detail_title);
  }
}
