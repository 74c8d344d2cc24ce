/*
 * Gives typed access to the views of dialog_stock_detail_setup_01_fs. These are a root
 * RCLinearLayout, a close image, texts, the LinearLayouts llCandleMode and llBidding, the radio
 * groups rg and rgBidding, six radio buttons and two RecyclerViews. Its inflate and bind methods
 * pass R.layout.dialog_stock_detail_setup_01_fs to ViewDataBinding, which yields
 * DialogStockDetailSetup01FsBindingImpl and fills the final fields through the protected
 * constructor. Compared with DialogStockDetailSetup01Binding, rgCount and the four count buttons
 * are replaced by llBidding, rgBidding and three other buttons.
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
 * Not interchangeable with DialogStockDetailSetup01Binding: the two share no supertype below
 * ViewDataBinding, so code that handles both layouts has to branch on the type.
 */
public abstract class DialogStockDetailSetup01FsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btClose;

  @NonNull
  public final FrameLayout flBase;

  @NonNull
  public final LinearLayout llBidding;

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
  public final RadioButton rbAllClose;

  @NonNull
  public final RadioButton rbAllOpen;

  @NonNull
  public final RadioButton rbSmartOpen;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RadioGroup rgBidding;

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
   * Arguments arrive by position from DialogStockDetailSetup01FsBindingImpl. rbAllClose, rbAllOpen
   * and rbSmartOpen come in that order here, while the Impl's id table lists them in reverse, so
   * any reorder must change both places together.
   */
  protected DialogStockDetailSetup01FsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btClose, FrameLayout flBase, LinearLayout llBidding,
      LinearLayout llCandleMode, RCLinearLayout llRoot, RadioButton rb01, RadioButton rb02,
      RadioButton rb03, RadioButton rbAllClose, RadioButton rbAllOpen, RadioButton rbSmartOpen,
      RadioGroup rg, RadioGroup rgBidding, RecyclerView rvIndex01, RecyclerView rvIndex02,
      TextView tvLine, TextView tvStock, TextView tvTitle, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClose = btClose;
    this.flBase = flBase;
    this.llBidding = llBidding;
    this.llCandleMode = llCandleMode;
    this.llRoot = llRoot;
    this.rb01 = rb01;
    this.rb02 = rb02;
    this.rb03 = rb03;
    this.rbAllClose = rbAllClose;
    this.rbAllOpen = rbAllOpen;
    this.rbSmartOpen = rbSmartOpen;
    this.rg = rg;
    this.rgBidding = rgBidding;
    this.rvIndex01 = rvIndex01;
    this.rvIndex02 = rvIndex02;
    this.tvLine = tvLine;
    this.tvStock = tvStock;
    this.tvTitle = tvTitle;
    this.view2 = view2;
  }

  /**
   * Uses the default DataBindingComponent. With attachToParent false, parent only shapes the
   * LayoutParams of the root.
   */
  @NonNull
  public static DialogStockDetailSetup01FsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStockDetailSetup01FsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates against the _fs layout id and binds in one step, so the returned object has every
    // field set.
    return ViewDataBinding.<DialogStockDetailSetup01FsBinding>inflateInternal(inflater, R.layout.dialog_stock_detail_setup_01_fs, parent, attachToParent, component);
  }

  @NonNull
  public static DialogStockDetailSetup01FsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStockDetailSetup01FsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogStockDetailSetup01FsBinding>inflateInternal(inflater, R.layout.dialog_stock_detail_setup_01_fs, null, false, component);
  }

  /**
   * Binds a tree already inflated from the _fs layout, using the default component.
   */
  public static DialogStockDetailSetup01FsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStockDetailSetup01FsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding for the _fs layout id, so the result is cast to this
    // type.
    return (DialogStockDetailSetup01FsBinding)bind(component, view, R.layout.dialog_stock_detail_setup_01_fs);
  }
}
