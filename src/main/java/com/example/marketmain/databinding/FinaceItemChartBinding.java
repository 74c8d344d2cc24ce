/*
 * Exposes the views of the finace_item_chart layout: a CombinedChart, a RadioGroup, three
 * RadioButtons, two TextViews and a plain View. Static inflate overloads all reach
 * ViewDataBinding.inflateInternal with that layout id and bind overloads reach the inherited bind,
 * so the library supplies the concrete subclass. Fields are final and assigned once, so code that
 * reads rgBusinessType or pcMainBusiness always gets the views from the tree this binding was
 * created for.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.marketmain.R;
import com.github.mikephil.charting.charts.CombinedChart;

public abstract class FinaceItemChartBinding extends ViewDataBinding {
  @NonNull
  public final CombinedChart pcMainBusiness;

  @NonNull
  public final RadioButton rb01;

  @NonNull
  public final RadioButton rb02;

  @NonNull
  public final RadioButton rb03;

  @NonNull
  public final RadioGroup rgBusinessType;

  @NonNull
  public final TextView tvMainBusiness;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final View vwTopLine;

  /**
   * Subclasses pass the eight views in this parameter order; since three are RadioButtons and two
   * are TextViews, swapping rb01, rb02 and rb03 or tvMainBusiness and tvUpdateTime would compile
   * and put views in the wrong fields.
   */
  protected FinaceItemChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CombinedChart pcMainBusiness, RadioButton rb01, RadioButton rb02, RadioButton rb03,
      RadioGroup rgBusinessType, TextView tvMainBusiness, TextView tvUpdateTime, View vwTopLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pcMainBusiness = pcMainBusiness;
    this.rb01 = rb01;
    this.rb02 = rb02;
    this.rb03 = rb03;
    this.rgBusinessType = rgBusinessType;
    this.tvMainBusiness = tvMainBusiness;
    this.tvUpdateTime = tvUpdateTime;
    this.vwTopLine = vwTopLine;
  }

  @NonNull
  public static FinaceItemChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated tree is added to root before
    // the binding is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinaceItemChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The non-deprecated overloads reach this one with the default component.
    return ViewDataBinding.<FinaceItemChartBinding>inflateInternal(inflater, R.layout.finace_item_chart, root, attachToRoot, component);
  }

  @NonNull
  public static FinaceItemChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinaceItemChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container until the caller adds it.
    return ViewDataBinding.<FinaceItemChartBinding>inflateInternal(inflater, R.layout.finace_item_chart, null, false, component);
  }

  public static FinaceItemChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FinaceItemChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from finace_item_chart.
    return (FinaceItemChartBinding)bind(component, view, R.layout.finace_item_chart);
  }
}
