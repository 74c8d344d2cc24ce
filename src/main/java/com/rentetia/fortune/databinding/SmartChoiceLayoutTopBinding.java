/*
 * Gives typed access to the seven views of smart_choice_layout_top and holds one click-listener
 * variable. Its static factories inflate that layout or wrap an already-inflated view, and
 * ViewDataBinding creates the concrete subclass from the layout id. A listener given to setOnClick
 * is stored in mOnClick and reaches the views only when the subclass rebinds.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.marketmain.widget.circleIndicator.BaseCircleIndicator;
import com.rentetia.fortune.R;

/**
 * Data-binding base for smart_choice_layout_top. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class SmartChoiceLayoutTopBinding extends ViewDataBinding {
  /**
   * The indicator is stored without any wiring here; the rest of the program decides what it
   * tracks.
   */
  @NonNull
  public final BaseCircleIndicator ciCategoryIndicator;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llGoldStock;

  @NonNull
  public final LinearLayout llGoldStockMore;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvGoldStock;

  @NonNull
  public final TextView tvGoldStockRefresh;

  /**
   * Returned by getOnClick. The concrete setOnClick writes here first and then schedules the
   * rebind that applies it.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The subclass passes the views in the order declared here, which differs from slot order: for
   * example llGoldStockMore comes fourth but is taken from slot 1.
   */
  protected SmartChoiceLayoutTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseCircleIndicator ciCategoryIndicator,
      LinearLayout llCategory,
      LinearLayout llGoldStock,
      LinearLayout llGoldStockMore,
      RecyclerView rvCategory,
      RecyclerView rvGoldStock,
      TextView tvGoldStockRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ciCategoryIndicator = ciCategoryIndicator;
    this.llCategory = llCategory;
    this.llGoldStock = llGoldStock;
    this.llGoldStockMore = llGoldStockMore;
    this.rvCategory = rvCategory;
    this.rvGoldStock = rvGoldStock;
    this.tvGoldStockRefresh = tvGoldStockRefresh;
  }

  /**
   * The implementation stores the listener, raises a property change and requests a rebind, so
   * callers need no further step to update the views.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static SmartChoiceLayoutTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the overload that takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartChoiceLayoutTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root. In every
    // case the binding for the layout's root view is returned.
    return ViewDataBinding.<SmartChoiceLayoutTopBinding>inflateInternal(inflater, R.layout.smart_choice_layout_top, root, attachToRoot, component);
  }

  @NonNull
  public static SmartChoiceLayoutTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartChoiceLayoutTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmartChoiceLayoutTopBinding>inflateInternal(inflater, R.layout.smart_choice_layout_top, null, false, component);
  }

  public static SmartChoiceLayoutTopBinding bind(@NonNull View view) {
    // Wraps a view already inflated from smart_choice_layout_top, again with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartChoiceLayoutTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from smart_choice_layout_top, whose layout id is passed so
    // the matching binding is created.
    return (SmartChoiceLayoutTopBinding)bind(component, view, R.layout.smart_choice_layout_top);
  }
}
