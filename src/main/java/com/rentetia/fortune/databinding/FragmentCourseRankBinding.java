/*
 * Exposes the RecyclerView and SmartRefreshLayout of fragment_course_rank as final fields and
 * provides static factories. Overloads without a component forward with the library's default
 * component to the deprecated ones. Those ask the data-binding library to build the concrete
 * binding for this layout id.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.rentetia.fortune.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Data-binding base for fragment_course_rank. The layout declares no variables.
 */
public abstract class FragmentCourseRankBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Both view fields are set once here from the concrete subclass, which reads them from slots 1
   * and 2 of its mapped views.
   */
  protected FragmentCourseRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv,
      SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.srl = srl;
  }

  @NonNull
  public static FragmentCourseRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params. With true, the inflated view is
    // added to root.
    return ViewDataBinding.<FragmentCourseRankBinding>inflateInternal(inflater, R.layout.fragment_course_rank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseRankBinding>inflateInternal(inflater, R.layout.fragment_course_rank, null, false, component);
  }

  public static FragmentCourseRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_course_rank.
    return (FragmentCourseRankBinding)bind(component, view, R.layout.fragment_course_rank);
  }
}
