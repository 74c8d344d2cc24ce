/*
 * Declares typed handles for the views of home_layout_category and the onClick listener variable
 * that a subclass binds, plus static factories for creating the binding. Every inflate and bind
 * overload ends in a ViewDataBinding call with R.layout.home_layout_category. The overloads
 * without a component argument pass DataBindingUtil's default component to the ones that take it.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.marketmain.widget.circleIndicator.BaseCircleIndicator;
import com.rentetia.fortune.R;

/**
 * Data-binding base for home_layout_category. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class HomeLayoutCategoryBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and final, so it refers to the same indicator view for the whole
   * life of the binding.
   */
  @NonNull
  public final BaseCircleIndicator ciCategory;

  @NonNull
  public final FrameLayout flCategory;

  @NonNull
  public final RecyclerView rvCategory;

  /**
   * Holds the current listener so getOnClick can return it; subclasses write it in setOnClick.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Only subclasses call this, passing views already pulled out of the inflated layout; the local
   * field count goes to ViewDataBinding unchanged.
   */
  protected HomeLayoutCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseCircleIndicator ciCategory,
      FrameLayout flCategory,
      RecyclerView rvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ciCategory = ciCategory;
    this.flCategory = flCategory;
    this.rvCategory = rvCategory;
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
  public static HomeLayoutCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a component registered app-wide applies without the caller
    // passing one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLayoutCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<HomeLayoutCategoryBinding>inflateInternal(inflater, R.layout.home_layout_category, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLayoutCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLayoutCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root view has no parent.
    return ViewDataBinding.<HomeLayoutCategoryBinding>inflateInternal(inflater, R.layout.home_layout_category, null, false, component);
  }

  public static HomeLayoutCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLayoutCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the view against the home_layout_category id and casts the result to this type.
    return (HomeLayoutCategoryBinding)bind(component, view, R.layout.home_layout_category);
  }
}
