/*
 * Typed binding for the popup_stock_select_deputy_index_h layout: seven public view references,
 * fixed at construction, plus static factories that either inflate that layout or bind a view
 * already inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * the same layout id. Both bind overloads end in ViewDataBinding.bind, so the object returned is
 * whatever concrete subclass the data binding library creates for that layout. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent().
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

public abstract class PopupStockSelectDeputyIndexHBinding extends ViewDataBinding {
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
   * Only subclasses can call this, and each view argument is stored as given, so the subclass
   * decides which inflated view lands in which field; _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected PopupStockSelectDeputyIndexHBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView nsv, RecyclerView rvIndex01, RecyclerView rvIndex02,
      ImageView titleIndex01, ImageView titleIndex02, View vArrowBottom, View vArrowTop) {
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
  public static PopupStockSelectDeputyIndexHBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument component overload, which inflates with no parent and does not
    // attach, so the caller must add the returned root to a view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupStockSelectDeputyIndexHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same layout and component handling as the four-argument form; only the component is filled
    // in here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupStockSelectDeputyIndexHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is also added to root, which then must not be null.
    return ViewDataBinding.<PopupStockSelectDeputyIndexHBinding>inflateInternal(inflater, R.layout.popup_stock_select_deputy_index_h, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupStockSelectDeputyIndexHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupStockSelectDeputyIndexHBinding>inflateInternal(inflater, R.layout.popup_stock_select_deputy_index_h, null, false, component);
  }

  public static PopupStockSelectDeputyIndexHBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupStockSelectDeputyIndexHBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from popup_stock_select_deputy_index_h, the
    // layout id passed alongside it.
    return (PopupStockSelectDeputyIndexHBinding)bind(component, view, R.layout.popup_stock_select_deputy_index_h);
  }
}
