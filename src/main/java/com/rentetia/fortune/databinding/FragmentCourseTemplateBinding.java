/*
 * Holds the FrameLayout and RecyclerView of fragment_course_template as final fields and supplies
 * static factories. The overloads without a component use the library's default component and
 * forward to the deprecated ones. There the data-binding library builds the concrete binding
 * chosen by this layout id.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.rentetia.fortune.R;

/**
 * Data-binding base for fragment_course_template. The layout declares no variables.
 */
public abstract class FragmentCourseTemplateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final RecyclerView rv;

  /**
   * The fields are assigned once from the concrete subclass, which reads fl_root and rv from slots
   * 1 and 2.
   */
  protected FragmentCourseTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRoot,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
    this.rv = rv;
  }

  @NonNull
  public static FragmentCourseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseTemplateBinding>inflateInternal(inflater, R.layout.fragment_course_template, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root that the caller attaches itself.
    return ViewDataBinding.<FragmentCourseTemplateBinding>inflateInternal(inflater, R.layout.fragment_course_template, null, false, component);
  }

  public static FragmentCourseTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_course_template, since the library selects the
    // binding class from that layout id.
    return (FragmentCourseTemplateBinding)bind(component, view, R.layout.fragment_course_template);
  }
}
