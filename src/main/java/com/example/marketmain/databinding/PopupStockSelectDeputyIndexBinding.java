/*
 * Declares typed fields for the views of popup_stock_select_deputy_index and static methods that
 * inflate that layout or bind an existing view through the data-binding library. Each overload
 * without a component argument supplies DataBindingUtil's default component and forwards to a
 * variant that takes one. Those variants call into ViewDataBinding with this layout's id and
 * return the resulting binding as this type.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.marketmain.R;

public abstract class PopupStockSelectDeputyIndexBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvIndex01;

  @NonNull
  public final RecyclerView rvIndex02;

  @NonNull
  public final ImageView titleIndex01;

  @NonNull
  public final ImageView titleIndex02;

  @NonNull
  public final View vArrowBottom;

  @NonNull
  public final View vArrowTop;

  /**
   * vArrowBottom precedes vArrowTop in the parameter list, so a subclass must pass them in that
   * order.
   */
  protected PopupStockSelectDeputyIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView nsv, RecyclerView rvIndex01, RecyclerView rvIndex02, ImageView titleIndex01,
      ImageView titleIndex02, View vArrowBottom, View vArrowTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nsv = nsv;
    this.rvIndex01 = rvIndex01;
    this.rvIndex02 = rvIndex02;
    this.titleIndex01 = titleIndex01;
    this.titleIndex02 = titleIndex02;
    this.vArrowBottom = vArrowBottom;
    this.vArrowTop = vArrowTop;
  }

  @NonNull
  public static PopupStockSelectDeputyIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupStockSelectDeputyIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot are forwarded unchanged; the layout id decides which concrete binding
    // class the library builds.
    return ViewDataBinding.<PopupStockSelectDeputyIndexBinding>inflateInternal(inflater, R.layout.popup_stock_select_deputy_index, root, attachToRoot, component);
  }

  @NonNull
  public static PopupStockSelectDeputyIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupStockSelectDeputyIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, matching the single-argument inflate.
    return ViewDataBinding.<PopupStockSelectDeputyIndexBinding>inflateInternal(inflater, R.layout.popup_stock_select_deputy_index, null, false, component);
  }

  public static PopupStockSelectDeputyIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupStockSelectDeputyIndexBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed with the view so the library can map it to the concrete binding
    // class; the cast relies on that mapping.
    return (PopupStockSelectDeputyIndexBinding)bind(component, view, R.layout.popup_stock_select_deputy_index);
  }
}
