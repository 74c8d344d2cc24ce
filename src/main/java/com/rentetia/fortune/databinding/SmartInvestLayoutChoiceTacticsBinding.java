/*
 * Holds the views of the choice-tactics section (two rows, a RecyclerView and a
 * DZStickyNavLayouts) and a bindable click listener. Static inflate methods build the tree and
 * binding through ViewDataBinding.inflateInternal, and bind methods wrap an existing root. Each
 * short overload fills in DataBindingUtil.getDefaultComponent() and delegates. The subclass must
 * implement setOnClick, while getOnClick simply returns the stored field.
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

/**
 * Data-binding base for smart_invest_layout_choice_tactics. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class SmartInvestLayoutChoiceTacticsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llChoiceTacticMore;

  @NonNull
  public final LinearLayout llChoiceTactics;

  /**
   * A plain RecyclerView, whose adapter the caller attaches after inflating.
   */
  @NonNull
  public final RecyclerView rvChoiceTactic;

  @NonNull
  public final DZStickyNavLayouts snlChoiceTactic;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The subclass supplies the views in this order, already cast to these types.
   */
  protected SmartInvestLayoutChoiceTacticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llChoiceTacticMore,
      LinearLayout llChoiceTactics,
      RecyclerView rvChoiceTactic,
      DZStickyNavLayouts snlChoiceTactic) {
    // super must come first, so the views are stored only after the base class is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.llChoiceTacticMore = llChoiceTacticMore;
    this.llChoiceTactics = llChoiceTactics;
    this.rvChoiceTactic = rvChoiceTactic;
    this.snlChoiceTactic = snlChoiceTactic;
  }

  /**
   * The concrete class decides which view receives the listener and when it is applied.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    // Reflects the last setOnClick call, or null if there was none.
    return mOnClick;
  }

  @NonNull
  public static SmartInvestLayoutChoiceTacticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root, if given, only lends its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInvestLayoutChoiceTacticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout id to smart_invest_layout_choice_tactics, which the returned binding type
    // depends on.
    return ViewDataBinding.<SmartInvestLayoutChoiceTacticsBinding>inflateInternal(inflater, R.layout.smart_invest_layout_choice_tactics, root, attachToRoot, component);
  }

  @NonNull
  public static SmartInvestLayoutChoiceTacticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInvestLayoutChoiceTacticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned root is detached and has no parent layout parameters.
    return ViewDataBinding.<SmartInvestLayoutChoiceTacticsBinding>inflateInternal(inflater, R.layout.smart_invest_layout_choice_tactics, null, false, component);
  }

  public static SmartInvestLayoutChoiceTacticsBinding bind(@NonNull View view) {
    // Wraps a view inflated outside data binding, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartInvestLayoutChoiceTacticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root, or the cast does not hold.
    return (SmartInvestLayoutChoiceTacticsBinding)bind(component, view, R.layout.smart_invest_layout_choice_tactics);
  }
}
