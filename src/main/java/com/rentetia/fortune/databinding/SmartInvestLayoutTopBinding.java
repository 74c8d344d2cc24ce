/*
 * Defines the view fields and the onClick variable of smart_invest_layout_top. The fields cover a
 * youth Banner inside a FrameLayout, a category RecyclerView inside a LinearLayout, and two
 * BaseCircleIndicator views. Static inflate methods create the tree from
 * R.layout.smart_invest_layout_top through ViewDataBinding.inflateInternal, and static bind
 * methods build the binding for a view already inflated from it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the six cast views through the
 * protected constructor and implements setOnClick.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.marketmain.widget.circleIndicator.BaseCircleIndicator;
import com.rentetia.fortune.R;
import com.youth.banner.Banner;

/**
 * Data-binding base for smart_invest_layout_top. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class SmartInvestLayoutTopBinding extends ViewDataBinding {
  @NonNull
  public final BaseCircleIndicator ciCategoryIndicator;

  @NonNull
  public final BaseCircleIndicator ciTopBanner;

  @NonNull
  public final FrameLayout flTopBanner;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final Banner topBanner;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The six views must be passed in this parameter order, already cast from the subclass's slot
   * array. _localFieldCount tells the base class how many observed fields exist.
   */
  protected SmartInvestLayoutTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseCircleIndicator ciCategoryIndicator,
      BaseCircleIndicator ciTopBanner,
      FrameLayout flTopBanner,
      LinearLayout llCategory,
      RecyclerView rvCategory,
      Banner topBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ciCategoryIndicator = ciCategoryIndicator;
    this.ciTopBanner = ciTopBanner;
    this.flTopBanner = flTopBanner;
    this.llCategory = llCategory;
    this.rvCategory = rvCategory;
    this.topBanner = topBanner;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static SmartInvestLayoutTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the caller attaches the
    // tree itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInvestLayoutTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class that the library creates for the inflated tree.
    return ViewDataBinding.<SmartInvestLayoutTopBinding>inflateInternal(inflater, R.layout.smart_invest_layout_top, root, attachToRoot, component);
  }

  @NonNull
  public static SmartInvestLayoutTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInvestLayoutTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so getRoot() must be added to a hierarchy by
    // the caller.
    return ViewDataBinding.<SmartInvestLayoutTopBinding>inflateInternal(inflater, R.layout.smart_invest_layout_top, null, false, component);
  }

  public static SmartInvestLayoutTopBinding bind(@NonNull View view) {
    // Relies on the default component. The view must be the root of an inflated
    // smart_invest_layout_top.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartInvestLayoutTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id ties the result to this layout, and the cast narrows it to this type.
    return (SmartInvestLayoutTopBinding)bind(component, view, R.layout.smart_invest_layout_top);
  }
}
