/*
 * Holds the view fields and the onClick variable of smart_invest_layout_strategy, including a
 * RecyclerView and a DZStickyNavLayouts container. It offers static factories that either inflate
 * the layout or bind an already inflated view. The inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.smart_invest_layout_strategy, and the bind
 * overloads go through the library's bind with the same id. When no component is given, each one
 * substitutes DataBindingUtil.getDefaultComponent(). A concrete subclass assigns the views through
 * the protected constructor and implements setOnClick.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.rentetia.fortune.R;
import com.rentetia.fortune.view.recyclerview.DZStickyNavLayouts;

/**
 * Data-binding base for smart_invest_layout_strategy. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class SmartInvestLayoutStrategyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llStrategy;

  @NonNull
  public final LinearLayout llStrategyMore;

  @NonNull
  public final RecyclerView rvStrategy;

  @NonNull
  public final DZStickyNavLayouts snlStrategy;

  @NonNull
  public final TextSwitcher tsStrategyNews;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The views arrive already cast by the subclass from its slot array. _localFieldCount tells the
   * base class how many observed fields to track.
   */
  protected SmartInvestLayoutStrategyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llStrategy,
      LinearLayout llStrategyMore,
      RecyclerView rvStrategy,
      DZStickyNavLayouts snlStrategy,
      TextSwitcher tsStrategyNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llStrategy = llStrategy;
    this.llStrategyMore = llStrategyMore;
    this.rvStrategy = rvStrategy;
    this.snlStrategy = snlStrategy;
    this.tsStrategyNews = tsStrategyNews;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static SmartInvestLayoutStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInvestLayoutStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id decides which binding class the library builds for the inflated tree.
    return ViewDataBinding.<SmartInvestLayoutStrategyBinding>inflateInternal(inflater, R.layout.smart_invest_layout_strategy, root, attachToRoot, component);
  }

  @NonNull
  public static SmartInvestLayoutStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInvestLayoutStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach getRoot() to the hierarchy.
    return ViewDataBinding.<SmartInvestLayoutStrategyBinding>inflateInternal(inflater, R.layout.smart_invest_layout_strategy, null, false, component);
  }

  public static SmartInvestLayoutStrategyBinding bind(@NonNull View view) {
    // Uses the default component, so the view must come from smart_invest_layout_strategy inflated
    // earlier.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartInvestLayoutStrategyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the binding built matches this layout, and the cast narrows the
    // library's result to this type.
    return (SmartInvestLayoutStrategyBinding)bind(component, view, R.layout.smart_invest_layout_strategy);
  }
}
