/*
 * Declares the data-binding contract for the jsxt layout: a candlestick preview chart, an included
 * stock cell binding, strategy title, time and content texts, a technology list, several
 * containers and one bindable click listener. A concrete subclass implements setOnClick and
 * applies the listener. The static methods inflate smart_choice_layout_jsxt or bind an existing
 * view and return it typed as this abstract class. They use the default binding component unless
 * one is passed.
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

import com.example.marketmain.widget.chart.ChoiceCandlestickPreView;
import com.rentetia.fortune.R;
import com.rentetia.lib.util.roundcorners.RCLinearLayout;

public abstract class SmartChoiceLayoutJsxtBinding extends ViewDataBinding {
  @NonNull
  public final ChoiceCandlestickPreView chartPreView;

  /**
   * The included layout is exposed as its own binding, so its children are reached as
   * layoutStrategyStock.tvName and similar rather than as fields here.
   */
  @NonNull
  public final SmartChoiceItemTechnologyStrategyStockBinding layoutStrategyStock;

  @NonNull
  public final LinearLayout llJsxt;

  @NonNull
  public final LinearLayout llJsxtMore;

  @NonNull
  public final LinearLayout llJsxtRight;

  @NonNull
  public final RCLinearLayout llStockNull;

  @NonNull
  public final RecyclerView rvTechnology;

  @NonNull
  public final TextView tvStrategyContent;

  @NonNull
  public final TextView tvStrategyTime;

  @NonNull
  public final TextView tvStrategyTitle;

  /**
   * Holds the listener last passed to setOnClick; getOnClick returns it without touching the
   * views.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected SmartChoiceLayoutJsxtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChoiceCandlestickPreView chartPreView,
      SmartChoiceItemTechnologyStrategyStockBinding layoutStrategyStock, LinearLayout llJsxt,
      LinearLayout llJsxtMore, LinearLayout llJsxtRight, RCLinearLayout llStockNull,
      RecyclerView rvTechnology, TextView tvStrategyContent, TextView tvStrategyTime,
      TextView tvStrategyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartPreView = chartPreView;
    this.layoutStrategyStock = layoutStrategyStock;
    this.llJsxt = llJsxt;
    this.llJsxtMore = llJsxtMore;
    this.llJsxtRight = llJsxtRight;
    this.llStockNull = llStockNull;
    this.rvTechnology = rvTechnology;
    this.tvStrategyContent = tvStrategyContent;
    this.tvStrategyTime = tvStrategyTime;
    this.tvStrategyTitle = tvStrategyTitle;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static SmartChoiceLayoutJsxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartChoiceLayoutJsxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through to inflateInternal, which inflates the layout and
    // creates the binding; attachToRoot adds the result to root.
    return ViewDataBinding.<SmartChoiceLayoutJsxtBinding>inflateInternal(inflater, R.layout.smart_choice_layout_jsxt, root, attachToRoot, component);
  }

  @NonNull
  public static SmartChoiceLayoutJsxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartChoiceLayoutJsxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<SmartChoiceLayoutJsxtBinding>inflateInternal(inflater, R.layout.smart_choice_layout_jsxt, null, false, component);
  }

  @NonNull
  public static SmartChoiceLayoutJsxtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartChoiceLayoutJsxtBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a smart_choice_layout_jsxt tree; bind resolves the
    // binding registered for that layout id.
    return (SmartChoiceLayoutJsxtBinding)bind(component, view, R.layout.smart_choice_layout_jsxt);
  }
}
