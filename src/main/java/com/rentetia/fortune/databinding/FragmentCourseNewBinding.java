/*
 * Base binding for fragment_course_new. It exposes no views or variables and only supplies static
 * factories. The overloads without a component fill in the library's default component and forward
 * to the deprecated ones. Those let the data-binding library create the concrete binding for this
 * layout id.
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
 * Data-binding base for fragment_course_new. The layout declares no variables.
 */
public abstract class FragmentCourseNewBinding extends ViewDataBinding {
  /**
   * The local field count is passed straight through. The concrete subclass supplies 0 because
   * nothing is observed.
   */
  protected FragmentCourseNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCourseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseNewBinding>inflateInternal(inflater, R.layout.fragment_course_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a root that is not attached to any parent.
    return ViewDataBinding.<FragmentCourseNewBinding>inflateInternal(inflater, R.layout.fragment_course_new, null, false, component);
  }

  public static FragmentCourseNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_course_new, because the library picks
    // the binding class by that layout id.
    return (FragmentCourseNewBinding)bind(component, view, R.layout.fragment_course_new);
  }
}
