/*
 * Holds typed references to the views of the smart_invest_layout_zm_tactics layout and one
 * bindable click-listener variable, and offers static factories that produce the binding. The
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads' logic. Every path ends in ViewDataBinding.inflateInternal or bind, keyed by the same
 * layout resource, which returns the concrete binding for that layout. The listener is read
 * through getOnClick, while writing it is left to the subclass's setOnClick.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.fortune.R;
import com.rentetia.fortune.view.recyclerview.DZStickyNavLayouts;
import com.rentetia.fortune.view.recyclerview.indicator.RecyclerViewIndicator;

public abstract class SmartInvestLayoutZmTacticsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llZmTacticMore;

  @NonNull
  public final LinearLayout llZmTactics;

  @NonNull
  public final RecyclerViewIndicator rvIndicator;

  @NonNull
  public final RecyclerView rvZmTactic;

  @NonNull
  public final DZStickyNavLayouts snlZmTactic;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Receives views the subclass has already located and keeps them in final fields;
   * _localFieldCount goes unchanged to ViewDataBinding, which sizes its observable-field tracking
   * from it.
   */
  protected SmartInvestLayoutZmTacticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llZmTacticMore, LinearLayout llZmTactics,
      RecyclerViewIndicator rvIndicator, RecyclerView rvZmTactic,
      DZStickyNavLayouts snlZmTactic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llZmTacticMore = llZmTacticMore;
    this.llZmTactics = llZmTactics;
    this.rvIndicator = rvIndicator;
    this.rvZmTactic = rvZmTactic;
    this.snlZmTactic = snlZmTactic;
  }

  /**
   * Abstract so that the concrete binding both stores the listener and marks its pending change
   * for the next executeBindings pass.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static SmartInvestLayoutZmTacticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot arguments are handed on unchanged; with a null root the layout
    // params declared on the layout's root are not applied by the inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInvestLayoutZmTacticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmartInvestLayoutZmTacticsBinding>inflateInternal(inflater, R.layout.smart_invest_layout_zm_tactics, root, attachToRoot, component);
  }

  @NonNull
  public static SmartInvestLayoutZmTacticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInvestLayoutZmTacticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmartInvestLayoutZmTacticsBinding>inflateInternal(inflater, R.layout.smart_invest_layout_zm_tactics, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, instead of inflating a new one.
   */
  public static SmartInvestLayoutZmTacticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartInvestLayoutZmTacticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding type.
    return (SmartInvestLayoutZmTacticsBinding)bind(component, view, R.layout.smart_invest_layout_zm_tactics);
  }
}
