/*
 * Declares typed handles for the views of home_layout_live_list, two LinearLayouts, a RecyclerView
 * and a DZStickyNavLayouts, and the onClick listener variable that a subclass binds. It also
 * offers static factories. Every inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.home_layout_live_list. The overloads without a component pass DataBindingUtil's default
 * component to the ones that take it.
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
 * Data-binding base for home_layout_live_list. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class HomeLayoutLiveListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLiveList;

  /**
   * The subclass installs the onClick listener on this layout.
   */
  @NonNull
  public final LinearLayout llLiveListMore;

  @NonNull
  public final RecyclerView rvLiveList;

  @NonNull
  public final DZStickyNavLayouts snlLiveList;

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
  protected HomeLayoutLiveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLiveList,
      LinearLayout llLiveListMore,
      RecyclerView rvLiveList,
      DZStickyNavLayouts snlLiveList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLiveList = llLiveList;
    this.llLiveListMore = llLiveListMore;
    this.rvLiveList = rvLiveList;
    this.snlLiveList = snlLiveList;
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
  public static HomeLayoutLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a component registered app-wide applies without the caller
    // passing one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLayoutLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<HomeLayoutLiveListBinding>inflateInternal(inflater, R.layout.home_layout_live_list, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLayoutLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLayoutLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root view has no parent.
    return ViewDataBinding.<HomeLayoutLiveListBinding>inflateInternal(inflater, R.layout.home_layout_live_list, null, false, component);
  }

  public static HomeLayoutLiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLayoutLiveListBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the view against the home_layout_live_list id and casts the result to this type.
    return (HomeLayoutLiveListBinding)bind(component, view, R.layout.home_layout_live_list);
  }
}
