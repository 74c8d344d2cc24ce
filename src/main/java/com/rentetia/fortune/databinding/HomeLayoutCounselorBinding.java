/*
 * Declares typed handles for the views of home_layout_counselor, three LinearLayouts and two
 * ViewSwitchers, and the onClick listener variable that a subclass binds. It also offers static
 * factories. Every inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.home_layout_counselor. The overloads without a component pass DataBindingUtil's default
 * component to the ones that take it.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rentetia.fortune.R;

/**
 * Data-binding base for home_layout_counselor. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class HomeLayoutCounselorBinding extends ViewDataBinding {
  /**
   * Final handles set once by the constructor; the subclass installs the onClick listener on the
   * three LinearLayouts.
   */
  @NonNull
  public final LinearLayout llCounselorMore;

  @NonNull
  public final LinearLayout llCounselorZncl;

  @NonNull
  public final LinearLayout llCounselorZngt;

  @NonNull
  public final ViewSwitcher vsCounselorZncl;

  @NonNull
  public final ViewSwitcher vsCounselorZngt;

  /**
   * Holds the current listener so getOnClick can return it; subclasses write it in setOnClick
   * before requesting a rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Only subclasses call this; the order of view parameters must match the casts the subclass
   * makes from its bindings array.
   */
  protected HomeLayoutCounselorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCounselorMore,
      LinearLayout llCounselorZncl,
      LinearLayout llCounselorZngt,
      ViewSwitcher vsCounselorZncl,
      ViewSwitcher vsCounselorZngt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCounselorMore = llCounselorMore;
    this.llCounselorZncl = llCounselorZncl;
    this.llCounselorZngt = llCounselorZngt;
    this.vsCounselorZncl = vsCounselorZncl;
    this.vsCounselorZngt = vsCounselorZngt;
  }

  /**
   * Abstract because the subclass must store the value, mark it dirty and schedule a rebind.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static HomeLayoutCounselorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a component registered app-wide applies without the caller
    // passing one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLayoutCounselorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<HomeLayoutCounselorBinding>inflateInternal(inflater, R.layout.home_layout_counselor, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLayoutCounselorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLayoutCounselorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root view has no parent.
    return ViewDataBinding.<HomeLayoutCounselorBinding>inflateInternal(inflater, R.layout.home_layout_counselor, null, false, component);
  }

  public static HomeLayoutCounselorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLayoutCounselorBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the view against the home_layout_counselor id and casts the result to this type.
    return (HomeLayoutCounselorBinding)bind(component, view, R.layout.home_layout_counselor);
  }
}
