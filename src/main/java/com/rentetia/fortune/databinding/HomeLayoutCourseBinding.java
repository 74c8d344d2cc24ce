/*
 * Declares the data-binding base for home_layout_course, which exposes no view fields or
 * variables, only static factories. Every inflate and bind overload ends in a ViewDataBinding call
 * with R.layout.home_layout_course. The overloads without a component pass DataBindingUtil's
 * default component to the ones that take it.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rentetia.fortune.R;

/**
 * Data-binding base for home_layout_course. The layout declares no variables.
 */
public abstract class HomeLayoutCourseBinding extends ViewDataBinding {
  /**
   * Only subclasses call this; the local field count goes to ViewDataBinding unchanged.
   */
  protected HomeLayoutCourseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeLayoutCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a component registered app-wide applies without the caller
    // passing one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLayoutCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<HomeLayoutCourseBinding>inflateInternal(inflater, R.layout.home_layout_course, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLayoutCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLayoutCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root view has no parent.
    return ViewDataBinding.<HomeLayoutCourseBinding>inflateInternal(inflater, R.layout.home_layout_course, null, false, component);
  }

  public static HomeLayoutCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLayoutCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the view against the home_layout_course id and casts the result to this type.
    return (HomeLayoutCourseBinding)bind(component, view, R.layout.home_layout_course);
  }
}
