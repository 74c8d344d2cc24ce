/*
 * Declares the view fields of the smart_invest_item_bull_people_3 layout and the static ways to
 * obtain a binding for it. Every inflate overload ends in inflateInternal with that layout id, and
 * the shorter ones fill in the default DataBindingComponent from DataBindingUtil. The bind
 * overloads attach a binding to a view that is already inflated. A subclass sets the fields once
 * through the constructor, passing the views it found.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.marketmain.widget.DinBoldTextView;
import com.rentetia.fortune.R;
import com.rentetia.lib.util.roundcorners.RCImageView;

public abstract class SmartInvestItemBullPeople3Binding extends ViewDataBinding {
  @NonNull
  public final RCImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlPeople;

  @NonNull
  public final TextView tvPeopleName;

  @NonNull
  public final DinBoldTextView tvPeopleYield;

  /**
   * Views must be passed in this order; _localFieldCount is how many observable fields the
   * subclass tracks.
   */
  protected SmartInvestItemBullPeople3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RCImageView ivAvatar, RelativeLayout rlPeople, TextView tvPeopleName,
      DinBoldTextView tvPeopleYield) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.rlPeople = rlPeople;
    this.tvPeopleName = tvPeopleName;
    this.tvPeopleYield = tvPeopleYield;
  }

  @NonNull
  public static SmartInvestItemBullPeople3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInvestItemBullPeople3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it also supplies layout params for the inflated view; attachToRoot
    // decides whether the view is added to it.
    return ViewDataBinding.<SmartInvestItemBullPeople3Binding>inflateInternal(inflater, R.layout.smart_invest_item_bull_people_3, root, attachToRoot, component);
  }

  @NonNull
  public static SmartInvestItemBullPeople3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInvestItemBullPeople3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout_* attributes on the XML root have nothing to build params from.
    return ViewDataBinding.<SmartInvestItemBullPeople3Binding>inflateInternal(inflater, R.layout.smart_invest_item_bull_people_3, null, false, component);
  }

  public static SmartInvestItemBullPeople3Binding bind(@NonNull View view) {
    // Same lookup as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartInvestItemBullPeople3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the binding machinery pick the class to create for this view; the result
    // is then cast to this type.
    return (SmartInvestItemBullPeople3Binding)bind(component, view, R.layout.smart_invest_item_bull_people_3);
  }
}
