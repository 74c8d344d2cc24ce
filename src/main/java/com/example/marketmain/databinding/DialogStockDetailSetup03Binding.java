/*
 * Exposes the views of the dialog_stock_detail_setup_03 layout as final fields and offers static
 * factories that either inflate that layout or bind a view tree already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the same layout id, and every bind
 * overload ends in the inherited bind, so the data binding library picks the concrete subclass,
 * not this class. Fields are filled once in the constructor and never reassigned, so a binding
 * always refers to the views of the tree it was made for.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.marketmain.R;
import com.rentetia.lib.util.roundcorners.RCTextView;

public abstract class DialogStockDetailSetup03Binding extends ViewDataBinding {
  @NonNull
  public final ImageView btClose;

  @NonNull
  public final RCTextView btConfirm;

  @NonNull
  public final RCTextView btRecovery;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view6;

  /**
   * Only subclasses call this, passing views they located in the tree; the local field count goes
   * to the base class, which sizes its observer slots with it.
   */
  protected DialogStockDetailSetup03Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btClose, RCTextView btConfirm, RCTextView btRecovery, RecyclerView rv, TextView textView3,
      TextView tvTitle, View view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClose = btClose;
    this.btConfirm = btConfirm;
    this.btRecovery = btRecovery;
    this.rv = rv;
    this.textView3 = textView3;
    this.tvTitle = tvTitle;
    this.view6 = view6;
  }

  @NonNull
  public static DialogStockDetailSetup03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component registered through DataBindingUtil, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStockDetailSetup03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The non-deprecated three-argument overload reaches this one with the default component.
    return ViewDataBinding.<DialogStockDetailSetup03Binding>inflateInternal(inflater, R.layout.dialog_stock_detail_setup_03, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStockDetailSetup03Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStockDetailSetup03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is detached and gets no layout params from a
    // container until the caller adds it.
    return ViewDataBinding.<DialogStockDetailSetup03Binding>inflateInternal(inflater, R.layout.dialog_stock_detail_setup_03, null, false, component);
  }

  public static DialogStockDetailSetup03Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStockDetailSetup03Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view tree coming from dialog_stock_detail_setup_03, so the library
    // hands back this layout's binding class.
    return (DialogStockDetailSetup03Binding)bind(component, view, R.layout.dialog_stock_detail_setup_03);
  }
}
