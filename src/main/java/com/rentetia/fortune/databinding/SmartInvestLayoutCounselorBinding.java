/*
 * Exposes the counselor section's views (a row, a RecyclerView and a TextSwitcher) and a bindable
 * click listener. The inflate methods create the view tree through
 * ViewDataBinding.inflateInternal, and the bind methods attach to an existing root. Overloads
 * without a component supply DataBindingUtil.getDefaultComponent(). setOnClick is abstract, while
 * getOnClick reads mOnClick directly.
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

/**
 * Data-binding base for smart_invest_layout_counselor. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class SmartInvestLayoutCounselorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCounselor;

  @NonNull
  public final RecyclerView rvCounselor;

  /**
   * A TextSwitcher, whose view factory and text the caller must supply.
   */
  @NonNull
  public final TextSwitcher tsCounselorNews;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The subclass passes already-cast views in this order. _localFieldCount is the number of
   * observable fields it tracks.
   */
  protected SmartInvestLayoutCounselorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCounselor,
      RecyclerView rvCounselor,
      TextSwitcher tsCounselorNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCounselor = llCounselor;
    this.rvCounselor = rvCounselor;
    this.tsCounselorNews = tsCounselorNews;
  }

  /**
   * Only declared here. Storing the listener and applying it to views are left to the concrete
   * class.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    // Null until a listener has been set.
    return mOnClick;
  }

  @NonNull
  public static SmartInvestLayoutCounselorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root, while false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInvestLayoutCounselorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class inflateInternal returns.
    return ViewDataBinding.<SmartInvestLayoutCounselorBinding>inflateInternal(inflater, R.layout.smart_invest_layout_counselor, root, attachToRoot, component);
  }

  @NonNull
  public static SmartInvestLayoutCounselorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, giving a detached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInvestLayoutCounselorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view receives no parent layout parameters.
    return ViewDataBinding.<SmartInvestLayoutCounselorBinding>inflateInternal(inflater, R.layout.smart_invest_layout_counselor, null, false, component);
  }

  public static SmartInvestLayoutCounselorBinding bind(@NonNull View view) {
    // For a view inflated without data binding. The default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartInvestLayoutCounselorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of smart_invest_layout_counselor.
    return (SmartInvestLayoutCounselorBinding)bind(component, view, R.layout.smart_invest_layout_counselor);
  }
}
