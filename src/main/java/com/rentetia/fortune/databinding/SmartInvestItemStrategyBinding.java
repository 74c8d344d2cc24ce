/*
 * Declares typed fields for the smart_invest_item_strategy layout (a StrategyTrendChartView, two
 * DinBoldTextViews and four TextViews) and the static factories that produce a binding for it. The
 * inflate overloads all reach inflateInternal with the same layout id; the ones without a
 * component argument supply DataBindingUtil's default. The bind overloads wrap a view that is
 * already inflated. The subclass that fills the fields receives the views through the constructor,
 * in the order of its parameters.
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

import com.example.marketmain.widget.DinBoldTextView;
import com.example.marketmain.widget.chart.StrategyTrendChartView;
import com.rentetia.fortune.R;

/**
 * Callers use this abstract type; the concrete subclass supplies the views and the rebind logic.
 */
public abstract class SmartInvestItemStrategyBinding extends ViewDataBinding {
  @NonNull
  public final StrategyTrendChartView stcv;

  @NonNull
  public final DinBoldTextView tvAnnualYield;

  @NonNull
  public final TextView tvAnnualYieldTitle;

  @NonNull
  public final DinBoldTextView tvProfitRate;

  @NonNull
  public final TextView tvProfitRateTitle;

  @NonNull
  public final TextView tvStrategyContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order here is the order the subclass must pass the views in; _localFieldCount
   * counts the observables tracked.
   */
  protected SmartInvestItemStrategyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StrategyTrendChartView stcv, DinBoldTextView tvAnnualYield,
      TextView tvAnnualYieldTitle, DinBoldTextView tvProfitRate, TextView tvProfitRateTitle,
      TextView tvStrategyContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stcv = stcv;
    this.tvAnnualYield = tvAnnualYield;
    this.tvAnnualYieldTitle = tvAnnualYieldTitle;
    this.tvProfitRate = tvProfitRate;
    this.tvProfitRateTitle = tvProfitRateTitle;
    this.tvStrategyContent = tvStrategyContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SmartInvestItemStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInvestItemStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, if given, provides layout params; attachToRoot controls whether the view is also added
    // to it.
    return ViewDataBinding.<SmartInvestItemStrategyBinding>inflateInternal(inflater, R.layout.smart_invest_item_strategy, root, attachToRoot, component);
  }

  @NonNull
  public static SmartInvestItemStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInvestItemStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: null parent and false for attaching.
    return ViewDataBinding.<SmartInvestItemStrategyBinding>inflateInternal(inflater, R.layout.smart_invest_item_strategy, null, false, component);
  }

  public static SmartInvestItemStrategyBinding bind(@NonNull View view) {
    // Uses the default component, like the no-component inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartInvestItemStrategyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is created for the view, and the result is cast to
    // this type.
    return (SmartInvestItemStrategyBinding)bind(component, view, R.layout.smart_invest_item_strategy);
  }
}
