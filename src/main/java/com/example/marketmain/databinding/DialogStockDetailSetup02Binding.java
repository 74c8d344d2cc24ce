/*
 * Gives typed access to the views of dialog_stock_detail_setup_02: a close image, a title, a
 * RadioGroup, six RadioButtons and a TextView named btRb06. Inflate and bind pass
 * R.layout.dialog_stock_detail_setup_02 to ViewDataBinding, which builds
 * DialogStockDetailSetup02BindingImpl and fills these final fields once through the protected
 * constructor.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.marketmain.R;

public abstract class DialogStockDetailSetup02Binding extends ViewDataBinding {
  @NonNull
  public final ImageView btClose;

  /**
   * Declared as a TextView rather than a RadioButton, so it takes no part in radioGroup's checked
   * state.
   */
  @NonNull
  public final TextView btRb06;

  @NonNull
  public final FrameLayout flBase;

  @NonNull
  public final RadioButton radioButton01;

  @NonNull
  public final RadioButton radioButton02;

  @NonNull
  public final RadioButton radioButton03;

  @NonNull
  public final RadioButton radioButton04;

  @NonNull
  public final RadioButton radioButton05;

  @NonNull
  public final RadioButton radioButton06;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvTitle;

  /**
   * The Impl fills these parameters from its bindings array by position, so their order must match
   * the super call there. Swapping two RadioButtons would still compile but would bind the wrong
   * views.
   */
  protected DialogStockDetailSetup02Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btClose, TextView btRb06, FrameLayout flBase,
      RadioButton radioButton01, RadioButton radioButton02, RadioButton radioButton03,
      RadioButton radioButton04, RadioButton radioButton05, RadioButton radioButton06,
      RadioGroup radioGroup, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClose = btClose;
    this.btRb06 = btRb06;
    this.flBase = flBase;
    this.radioButton01 = radioButton01;
    this.radioButton02 = radioButton02;
    this.radioButton03 = radioButton03;
    this.radioButton04 = radioButton04;
    this.radioButton05 = radioButton05;
    this.radioButton06 = radioButton06;
    this.radioGroup = radioGroup;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default DataBindingComponent. parent may be null only when attachToParent is false.
   */
  @NonNull
  public static DialogStockDetailSetup02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStockDetailSetup02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the _02 layout and binds it, returning a result with every field
    // already set.
    return ViewDataBinding.<DialogStockDetailSetup02Binding>inflateInternal(inflater, R.layout.dialog_stock_detail_setup_02, parent, attachToParent, component);
  }

  @NonNull
  public static DialogStockDetailSetup02Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller adds getRoot() to a dialog or container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStockDetailSetup02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogStockDetailSetup02Binding>inflateInternal(inflater, R.layout.dialog_stock_detail_setup_02, null, false, component);
  }

  /**
   * Binds a tree already inflated from the _02 layout instead of inflating a new one.
   */
  public static DialogStockDetailSetup02Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStockDetailSetup02Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding for the given layout id, hence the cast to this type.
    return (DialogStockDetailSetup02Binding)bind(component, view, R.layout.dialog_stock_detail_setup_02);
  }
}
