/*
 * Declares the typed views of the home_layout_bull_people data-binding layout, including a
 * RecyclerView and a DZStickyNavLayouts, plus one bindable click-listener variable. Instances come
 * from ViewDataBinding through the inflate and bind overloads, which resolve a concrete subclass
 * from the layout ID. That subclass must implement setOnClick.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.fortune.R;
import com.rentetia.fortune.view.recyclerview.DZStickyNavLayouts;

public abstract class HomeLayoutBullPeopleBinding extends ViewDataBinding {
  public final ImageView btBullPeople;
  public final ConstraintLayout clBullPeople;
  public final RecyclerView rvFollowInvest;
  public final DZStickyNavLayouts snlFollowInvest;
  public final TextView titleBullPeople;

  /**
   * Backing field for the onClick layout variable, read by getOnClick.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected HomeLayoutBullPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btBullPeople, ConstraintLayout clBullPeople, RecyclerView rvFollowInvest,
      DZStickyNavLayouts snlFollowInvest, TextView titleBullPeople) {
    // Views arrive already located, and this class only stores them in final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btBullPeople = btBullPeople;
    this.clBullPeople = clBullPeople;
    this.rvFollowInvest = rvFollowInvest;
    this.snlFollowInvest = snlFollowInvest;
    this.titleBullPeople = titleBullPeople;
  }

  /**
   * Left abstract. Because getOnClick reads mOnClick, an implementation must write that field for
   * the getter to see the new listener.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    // Null until mOnClick is assigned.
    return mOnClick;
  }

  @NonNull
  public static HomeLayoutBullPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLayoutBullPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads that take a component are deprecated. Callers without a component reach here
    // through the default one.
    return ViewDataBinding.<HomeLayoutBullPeopleBinding>inflateInternal(inflater, R.layout.home_layout_bull_people, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLayoutBullPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLayoutBullPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeLayoutBullPeopleBinding>inflateInternal(inflater, R.layout.home_layout_bull_people, null, false, component);
  }

  public static HomeLayoutBullPeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLayoutBullPeopleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view was inflated from home_layout_bull_people. component may be
    // null.
    return (HomeLayoutBullPeopleBinding)bind(component, view, R.layout.home_layout_bull_people);
  }
}
