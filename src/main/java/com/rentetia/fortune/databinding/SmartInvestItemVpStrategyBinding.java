/*
 * Exposes the chart and three text views of the strategy pager item as final fields. It builds
 * them either by inflating the layout through ViewDataBinding.inflateInternal or by binding an
 * existing view. Each short overload adds DataBindingUtil.getDefaultComponent() and forwards to a
 * longer one.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.marketmain.widget.chart.StrategyTrendChartView;
import com.rentetia.fortune.R;

/**
 * Data-binding base for smart_invest_item_vp_strategy. The layout declares no variables.
 */
public abstract class SmartInvestItemVpStrategyBinding extends ViewDataBinding {
  @NonNull
  public final StrategyTrendChartView stcv;

  @NonNull
  public final TextView tvAnnualYield;

  @NonNull
  public final TextView tvProfitRate;

  @NonNull
  public final TextView tvStrategyContent;

  /**
   * The subclass passes the views already cast. _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected SmartInvestItemVpStrategyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StrategyTrendChartView stcv,
      TextView tvAnnualYield,
      TextView tvProfitRate,
      TextView tvStrategyContent) {
    // The base constructor must run before the fields are assigned, because Java requires super
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.stcv = stcv;
    this.tvAnnualYield = tvAnnualYield;
    this.tvProfitRate = tvProfitRate;
    this.tvStrategyContent = tvStrategyContent;
  }

  @NonNull
  public static SmartInvestItemVpStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated view is added to root. Otherwise root, if not null,
    // only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInvestItemVpStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.smart_invest_item_vp_strategy selects the binding class that inflateInternal
    // returns, which the type argument then assumes.
    return ViewDataBinding.<SmartInvestItemVpStrategyBinding>inflateInternal(inflater, R.layout.smart_invest_item_vp_strategy, root, attachToRoot, component);
  }

  @NonNull
  public static SmartInvestItemVpStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, so the parent is null and the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInvestItemVpStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means no parent layout parameters are applied to the root view.
    return ViewDataBinding.<SmartInvestItemVpStrategyBinding>inflateInternal(inflater, R.layout.smart_invest_item_vp_strategy, null, false, component);
  }

  public static SmartInvestItemVpStrategyBinding bind(@NonNull View view) {
    // Used for a view inflated without data binding, for example by a plain LayoutInflater call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartInvestItemVpStrategyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of this layout for the cast to hold.
    return (SmartInvestItemVpStrategyBinding)bind(component, view, R.layout.smart_invest_item_vp_strategy);
  }
}
