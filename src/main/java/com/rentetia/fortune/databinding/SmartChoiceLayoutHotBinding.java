/*
 * Declares the data-binding contract for the hot layout: public fields for its hot topics,
 * limit-up and hot stock sections with their lists, titles and containers, plus one bindable click
 * listener. A concrete subclass supplies setOnClick and the view wiring. The static helpers here
 * inflate or bind smart_choice_layout_hot and return the result typed as this abstract class.
 * Overloads without a component argument use the library's default binding component.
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

public abstract class SmartChoiceLayoutHotBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final LinearLayout llHotMore;

  @NonNull
  public final LinearLayout llHotStock;

  @NonNull
  public final LinearLayout llHotTopics;

  @NonNull
  public final LinearLayout llLimitUp;

  @NonNull
  public final RecyclerView rvHotStock;

  @NonNull
  public final RecyclerView rvHotTopics;

  @NonNull
  public final RecyclerView rvLimitUp;

  @NonNull
  public final TextView tvHotStock;

  @NonNull
  public final TextView tvHotTopics;

  @NonNull
  public final TextView tvLimitUp;

  /**
   * Read back through getOnClick. Subclasses assign it in setOnClick before scheduling a rebind,
   * so a value read here may not yet be applied to the views.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the concrete subclass
   * passes 0.
   */
  protected SmartChoiceLayoutHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHot, LinearLayout llHotMore, LinearLayout llHotStock,
      LinearLayout llHotTopics, LinearLayout llLimitUp, RecyclerView rvHotStock,
      RecyclerView rvHotTopics, RecyclerView rvLimitUp, TextView tvHotStock, TextView tvHotTopics,
      TextView tvLimitUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHot = llHot;
    this.llHotMore = llHotMore;
    this.llHotStock = llHotStock;
    this.llHotTopics = llHotTopics;
    this.llLimitUp = llLimitUp;
    this.rvHotStock = rvHotStock;
    this.rvHotTopics = rvHotTopics;
    this.rvLimitUp = rvLimitUp;
    this.tvHotStock = tvHotStock;
    this.tvHotTopics = tvHotTopics;
    this.tvLimitUp = tvLimitUp;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static SmartChoiceLayoutHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. inflateInternal performs the inflation and returns the
    // binding for the layout, cast to this type.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartChoiceLayoutHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmartChoiceLayoutHotBinding>inflateInternal(inflater, R.layout.smart_choice_layout_hot, root, attachToRoot, component);
  }

  @NonNull
  public static SmartChoiceLayoutHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartChoiceLayoutHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmartChoiceLayoutHotBinding>inflateInternal(inflater, R.layout.smart_choice_layout_hot, null, false, component);
  }

  @NonNull
  public static SmartChoiceLayoutHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartChoiceLayoutHotBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind inherited from ViewDataBinding looks up the binding for this layout id. The
    // cast relies on the view having been inflated from smart_choice_layout_hot.
    return (SmartChoiceLayoutHotBinding)bind(component, view, R.layout.smart_choice_layout_hot);
  }
}
