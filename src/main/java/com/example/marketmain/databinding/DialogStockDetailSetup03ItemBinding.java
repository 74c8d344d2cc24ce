/*
 * Holds the three views of the dialog_stock_detail_setup_03_item layout, a Switch, a SeekBar and
 * an RCTextView, and provides static inflate and bind factories for it. The inflate overloads
 * converge on ViewDataBinding.inflateInternal and the bind overloads on the inherited bind, both
 * keyed to the same layout id, so the library decides which concrete subclass is built. Fields are
 * final and set once by the constructor, so each instance stays tied to one inflated item tree.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.marketmain.R;
import com.rentetia.lib.util.roundcorners.RCTextView;

public abstract class DialogStockDetailSetup03ItemBinding extends ViewDataBinding {
  @NonNull
  public final Switch sLine01;

  @NonNull
  public final SeekBar seekBar01;

  @NonNull
  public final RCTextView tvLine01;

  /**
   * Called only by subclasses with views they found in the tree; the base stores the component and
   * root and sizes its observer slots by the count.
   */
  protected DialogStockDetailSetup03ItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Switch sLine01, SeekBar seekBar01, RCTextView tvLine01) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sLine01 = sLine01;
    this.seekBar01 = seekBar01;
    this.tvLine01 = tvLine01;
  }

  @NonNull
  public static DialogStockDetailSetup03ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component set through DataBindingUtil, so no per-call component
    // is needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStockDetailSetup03ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The non-deprecated three-argument overload reaches this one with the default component.
    return ViewDataBinding.<DialogStockDetailSetup03ItemBinding>inflateInternal(inflater, R.layout.dialog_stock_detail_setup_03_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStockDetailSetup03ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStockDetailSetup03ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the returned root is detached; use the three-argument overload
    // when layout params from a parent matter.
    return ViewDataBinding.<DialogStockDetailSetup03ItemBinding>inflateInternal(inflater, R.layout.dialog_stock_detail_setup_03_item, null, false, component);
  }

  public static DialogStockDetailSetup03ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStockDetailSetup03ItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_stock_detail_setup_03_item.
    return (DialogStockDetailSetup03ItemBinding)bind(component, view, R.layout.dialog_stock_detail_setup_03_item);
  }
}
