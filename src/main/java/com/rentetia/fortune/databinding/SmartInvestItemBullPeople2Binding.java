/*
 * Exposes the four id-bearing views of the second bull-people item layout as final fields and
 * offers factories. The inflate variants build the view tree and its binding through
 * ViewDataBinding.inflateInternal. The bind variants wrap a view that is already inflated.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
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

/**
 * Data-binding base for smart_invest_item_bull_people_2. The layout declares no variables.
 */
public abstract class SmartInvestItemBullPeople2Binding extends ViewDataBinding {
  @NonNull
  public final RCImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlPeople;

  @NonNull
  public final TextView tvPeopleName;

  @NonNull
  public final DinBoldTextView tvPeopleYield;

  /**
   * A subclass calls this with views it has already cast to these types. _localFieldCount is the
   * number of observable fields that subclass watches.
   */
  protected SmartInvestItemBullPeople2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RCImageView ivAvatar,
      RelativeLayout rlPeople,
      TextView tvPeopleName,
      DinBoldTextView tvPeopleYield) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.rlPeople = rlPeople;
    this.tvPeopleName = tvPeopleName;
    this.tvPeopleYield = tvPeopleYield;
  }

  @NonNull
  public static SmartInvestItemBullPeople2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInvestItemBullPeople2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here decides which binding class inflateInternal builds, and so whether
    // this cast holds.
    return ViewDataBinding.<SmartInvestItemBullPeople2Binding>inflateInternal(inflater, R.layout.smart_invest_item_bull_people_2, root, attachToRoot, component);
  }

  @NonNull
  public static SmartInvestItemBullPeople2Binding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, so both paths end in the same
    // inflateInternal call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInvestItemBullPeople2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<SmartInvestItemBullPeople2Binding>inflateInternal(inflater, R.layout.smart_invest_item_bull_people_2, null, false, component);
  }

  public static SmartInvestItemBullPeople2Binding bind(@NonNull View view) {
    // Uses the default component, which is null unless the app has set one through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartInvestItemBullPeople2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of smart_invest_item_bull_people_2.
    return (SmartInvestItemBullPeople2Binding)bind(component, view, R.layout.smart_invest_item_bull_people_2);
  }
}
