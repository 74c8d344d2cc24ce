/*
 * Gives typed access to the eighteen views of smart_choice_layout_trend: seven rows, two lists and
 * nine text views in three groups of name, amount and rate. It holds one click-listener variable
 * that the concrete subclass spreads over six of the rows. Static factories inflate the layout or
 * wrap an existing view through ViewDataBinding using the layout id. The caller then calls
 * setOnClick, and the listener reaches the rows on the next rebind.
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
import com.rentetia.fortune.R;

/**
 * Data-binding base for smart_choice_layout_trend. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class SmartChoiceLayoutTrendBinding extends ViewDataBinding {
  /**
   * llAddPositionTop, llDragon, llDragonStock, llNorthboundCapital, llPositionTop and
   * llResearchReport receive the shared listener when the binding rebinds.
   */
  @NonNull
  public final LinearLayout llAddPositionTop;

  @NonNull
  public final LinearLayout llDragon;

  @NonNull
  public final LinearLayout llDragonStock;

  @NonNull
  public final LinearLayout llNorthboundCapital;

  @NonNull
  public final LinearLayout llPositionTop;

  @NonNull
  public final LinearLayout llResearchReport;

  /**
   * Unlike the six rows above it, llTrend is located by id only and never gets the listener.
   */
  @NonNull
  public final LinearLayout llTrend;

  @NonNull
  public final RecyclerView rvDisclosure;

  @NonNull
  public final RecyclerView rvResearch;

  /**
   * These nine text views have no binding expressions, so their content must be set directly
   * through these fields.
   */
  @NonNull
  public final TextView tvAddPositionAmount;

  @NonNull
  public final TextView tvAddPositionName;

  @NonNull
  public final TextView tvAddPositionRate;

  @NonNull
  public final TextView tvDragonStockAmount;

  @NonNull
  public final TextView tvDragonStockName;

  @NonNull
  public final TextView tvDragonStockRate;

  @NonNull
  public final TextView tvPositionAmount;

  @NonNull
  public final TextView tvPositionName;

  @NonNull
  public final TextView tvPositionRate;

  /**
   * Stores the listener last passed to setOnClick. getOnClick returns it even before the views are
   * updated.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The subclass passes the views in declared order, which here matches slot order 1 to 18, and a
   * local field count of 0 because nothing is observed.
   */
  protected SmartChoiceLayoutTrendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAddPositionTop,
      LinearLayout llDragon,
      LinearLayout llDragonStock,
      LinearLayout llNorthboundCapital,
      LinearLayout llPositionTop,
      LinearLayout llResearchReport,
      LinearLayout llTrend,
      RecyclerView rvDisclosure,
      RecyclerView rvResearch,
      TextView tvAddPositionAmount,
      TextView tvAddPositionName,
      TextView tvAddPositionRate,
      TextView tvDragonStockAmount,
      TextView tvDragonStockName,
      TextView tvDragonStockRate,
      TextView tvPositionAmount,
      TextView tvPositionName,
      TextView tvPositionRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAddPositionTop = llAddPositionTop;
    this.llDragon = llDragon;
    this.llDragonStock = llDragonStock;
    this.llNorthboundCapital = llNorthboundCapital;
    this.llPositionTop = llPositionTop;
    this.llResearchReport = llResearchReport;
    this.llTrend = llTrend;
    this.rvDisclosure = rvDisclosure;
    this.rvResearch = rvResearch;
    this.tvAddPositionAmount = tvAddPositionAmount;
    this.tvAddPositionName = tvAddPositionName;
    this.tvAddPositionRate = tvAddPositionRate;
    this.tvDragonStockAmount = tvDragonStockAmount;
    this.tvDragonStockName = tvDragonStockName;
    this.tvDragonStockRate = tvDragonStockRate;
    this.tvPositionAmount = tvPositionAmount;
    this.tvPositionName = tvPositionName;
    this.tvPositionRate = tvPositionRate;
  }

  /**
   * The implementation sets the field, raises property 1 and requests a rebind that updates all
   * six clickable rows together.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    // Returns null until a listener is set, and afterwards whatever setOnClick last received,
    // including null.
    return mOnClick;
  }

  @NonNull
  public static SmartChoiceLayoutTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartChoiceLayoutTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; whether the root is attached to the parent
    // follows attachToRoot.
    return ViewDataBinding.<SmartChoiceLayoutTrendBinding>inflateInternal(inflater, R.layout.smart_choice_layout_trend, root, attachToRoot, component);
  }

  @NonNull
  public static SmartChoiceLayoutTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartChoiceLayoutTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must place the returned root view
    // itself.
    return ViewDataBinding.<SmartChoiceLayoutTrendBinding>inflateInternal(inflater, R.layout.smart_choice_layout_trend, null, false, component);
  }

  public static SmartChoiceLayoutTrendBinding bind(@NonNull View view) {
    // Wraps a view already inflated from smart_choice_layout_trend, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartChoiceLayoutTrendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid for views inflated from smart_choice_layout_trend, the layout id passed
    // here.
    return (SmartChoiceLayoutTrendBinding)bind(component, view, R.layout.smart_choice_layout_trend);
  }
}
