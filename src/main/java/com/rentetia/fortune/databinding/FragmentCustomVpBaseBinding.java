/*
 * Base binding for fragment_custom_vp_base. It holds nine views as final fields, stores one click
 * listener in a bindable field and supplies static factories. setOnClick is abstract, so the
 * subclass decides how a listener reaches the views, and getOnClick only reads the stored field.
 * The factories without a component use the library's default component and forward to the
 * deprecated ones, which have the data-binding library build the concrete binding for this layout
 * id.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.rentetia.fortune.R;

/**
 * Data-binding base for fragment_custom_vp_base. The generated Impl class attaches the single onClick
 * variable to the clickable views.
 */
public abstract class FragmentCustomVpBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCourseMy;

  @NonNull
  public final ImageView ivCourseRank;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivEditDynamic;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSubClear;

  @NonNull
  public final ImageView ivSubSetting;

  @NonNull
  public final SlidingTabLayout stlTable;

  @NonNull
  public final ViewPager vpPager;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * All nine view fields are assigned once here, from arguments the subclass supplies in this
   * parameter order.
   */
  protected FragmentCustomVpBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCourseMy,
      ImageView ivCourseRank,
      ImageView ivEdit,
      ImageView ivEditDynamic,
      ImageView ivSearch,
      ImageView ivSubClear,
      ImageView ivSubSetting,
      SlidingTabLayout stlTable,
      ViewPager vpPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCourseMy = ivCourseMy;
    this.ivCourseRank = ivCourseRank;
    this.ivEdit = ivEdit;
    this.ivEditDynamic = ivEditDynamic;
    this.ivSearch = ivSearch;
    this.ivSubClear = ivSubClear;
    this.ivSubSetting = ivSubSetting;
    this.stlTable = stlTable;
    this.vpPager = vpPager;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentCustomVpBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomVpBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only shapes
    // the layout params.
    return ViewDataBinding.<FragmentCustomVpBaseBinding>inflateInternal(inflater, R.layout.fragment_custom_vp_base, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomVpBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomVpBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomVpBaseBinding>inflateInternal(inflater, R.layout.fragment_custom_vp_base, null, false, component);
  }

  public static FragmentCustomVpBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomVpBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_custom_vp_base.
    return (FragmentCustomVpBaseBinding)bind(component, view, R.layout.fragment_custom_vp_base);
  }
}
