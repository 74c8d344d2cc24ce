/*
 * Gives typed access to the views of the dialog_stock_detail_setup_01 layout. These are a close
 * image, a root RCLinearLayout, two radio groups with seven radio buttons, two RecyclerViews and
 * several text views. The static inflate and bind methods pass the layout id to ViewDataBinding,
 * which builds DialogStockDetailSetup01BindingImpl and hands each view it found to the protected
 * constructor. Callers then read the public final fields, which are set once and never change.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.marketmain.R;
import com.rentetia.lib.util.roundcorners.RCLinearLayout;

/**
 * Instances come only from the inflate and bind methods, because the protected constructor is
 * reached only through DialogStockDetailSetup01BindingImpl.
 */
public abstract class DialogStockDetailSetup01Binding extends ViewDataBinding {
  @NonNull
  public final ImageView btClose;

  @NonNull
  public final FrameLayout flBase;

  @NonNull
  public final LinearLayout llCandleMode;

  @NonNull
  public final RCLinearLayout llRoot;

  @NonNull
  public final RadioButton rb01;

  @NonNull
  public final RadioButton rb02;

  @NonNull
  public final RadioButton rb03;

  @NonNull
  public final RadioButton rbCount1;

  @NonNull
  public final RadioButton rbCount2;

  @NonNull
  public final RadioButton rbCount3;

  @NonNull
  public final RadioButton rbCount4;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RadioGroup rgCount;

  @NonNull
  public final RecyclerView rvIndex01;

  @NonNull
  public final RecyclerView rvIndex02;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view2;

  /**
   * The Impl passes views by position, casting entries of its bindings array. Swapping two
   * RadioButton arguments here would still compile but would bind the wrong views.
   * _localFieldCount is the number of observed fields, and the Impl passes 0.
   */
  protected DialogStockDetailSetup01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btClose, FrameLayout flBase, LinearLayout llCandleMode, RCLinearLayout llRoot,
      RadioButton rb01, RadioButton rb02, RadioButton rb03, RadioButton rbCount1,
      RadioButton rbCount2, RadioButton rbCount3, RadioButton rbCount4, RadioGroup rg,
      RadioGroup rgCount, RecyclerView rvIndex01, RecyclerView rvIndex02, TextView tvLine,
      TextView tvStock, TextView tvTitle, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClose = btClose;
    this.flBase = flBase;
    this.llCandleMode = llCandleMode;
    this.llRoot = llRoot;
    this.rb01 = rb01;
    this.rb02 = rb02;
    this.rb03 = rb03;
    this.rbCount1 = rbCount1;
    this.rbCount2 = rbCount2;
    this.rbCount3 = rbCount3;
    this.rbCount4 = rbCount4;
    this.rg = rg;
    this.rgCount = rgCount;
    this.rvIndex01 = rvIndex01;
    this.rvIndex02 = rvIndex02;
    this.tvLine = tvLine;
    this.tvStock = tvStock;
    this.tvTitle = tvTitle;
    this.view2 = view2;
  }

  /**
   * Uses the default DataBindingComponent. When attachToParent is true the root is added to
   * parent; otherwise parent only supplies layout params.
   */
  @NonNull
  public static DialogStockDetailSetup01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStockDetailSetup01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_stock_detail_setup_01 and returns the bound result
    // with every field already set.
    return ViewDataBinding.<DialogStockDetailSetup01Binding>inflateInternal(inflater, R.layout.dialog_stock_detail_setup_01, parent, attachToParent, component);
  }

  @NonNull
  public static DialogStockDetailSetup01Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout attributes are not turned into LayoutParams,
    // and the caller must place getRoot() in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStockDetailSetup01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogStockDetailSetup01Binding>inflateInternal(inflater, R.layout.dialog_stock_detail_setup_01, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from this layout, instead of creating a new one.
   */
  public static DialogStockDetailSetup01Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStockDetailSetup01Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks the binding up by layout id and returns a plain ViewDataBinding, hence
    // the cast.
    return (DialogStockDetailSetup01Binding)bind(component, view, R.layout.dialog_stock_detail_setup_01);
  }
}
