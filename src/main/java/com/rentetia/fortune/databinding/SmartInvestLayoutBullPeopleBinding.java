/*
 * Declares the views of the bull-people section (two rows, a RecyclerView, a DZStickyNavLayouts
 * and a TextSwitcher) plus one bindable click listener. The static inflate and bind methods create
 * or attach the binding through the ViewDataBinding helpers. setOnClick is left abstract for the
 * subclass, and getOnClick reads the field that subclass writes.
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
 * Data-binding base for smart_invest_layout_bull_people. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class SmartInvestLayoutBullPeopleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBullPeople;

  @NonNull
  public final LinearLayout llPeopleMore;

  /**
   * Typed as RecyclerView, so the caller supplies the adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvBluePeople;

  @NonNull
  public final DZStickyNavLayouts snlBluePeople;

  @NonNull
  public final TextSwitcher tsBullPeopleNews;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The argument order is the one the subclass must follow; it need not match the views' slot
   * order.
   */
  protected SmartInvestLayoutBullPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBullPeople,
      LinearLayout llPeopleMore,
      RecyclerView rvBluePeople,
      DZStickyNavLayouts snlBluePeople,
      TextSwitcher tsBullPeopleNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBullPeople = llBullPeople;
    this.llPeopleMore = llPeopleMore;
    this.rvBluePeople = rvBluePeople;
    this.snlBluePeople = snlBluePeople;
    this.tsBullPeopleNews = tsBullPeopleNews;
  }

  /**
   * Implementations store the listener in mOnClick and request a rebind so the listener reaches
   * the clickable view.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    // Returns the stored listener. This is null before any setOnClick call, or after passing null.
    return mOnClick;
  }

  @NonNull
  public static SmartInvestLayoutBullPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the view is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInvestLayoutBullPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this factory to smart_invest_layout_bull_people. The returned object is
    // the concrete subclass.
    return ViewDataBinding.<SmartInvestLayoutBullPeopleBinding>inflateInternal(inflater, R.layout.smart_invest_layout_bull_people, root, attachToRoot, component);
  }

  @NonNull
  public static SmartInvestLayoutBullPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInvestLayoutBullPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give an unattached view, leaving the caller to add it to a
    // container.
    return ViewDataBinding.<SmartInvestLayoutBullPeopleBinding>inflateInternal(inflater, R.layout.smart_invest_layout_bull_people, null, false, component);
  }

  public static SmartInvestLayoutBullPeopleBinding bind(@NonNull View view) {
    // For a view that was inflated elsewhere. The binding keeps a reference to that view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartInvestLayoutBullPeopleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of smart_invest_layout_bull_people.
    return (SmartInvestLayoutBullPeopleBinding)bind(component, view, R.layout.smart_invest_layout_bull_people);
  }
}
