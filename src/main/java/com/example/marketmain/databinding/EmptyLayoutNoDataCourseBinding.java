/*
 * Binds the empty_layout_no_data_course layout to typed fields: a RelativeLayout root, the
 * ImageView bg_no_data and the TextView no_data_tip. It uses the same view ids and the same lookup
 * as EmptyLayoutNoDataBinding but inflates its own layout resource, so bind on either class
 * accepts a tree from either layout as long as the root is a RelativeLayout holding both ids.
 * Inflation always goes through bind, which either returns a complete binding or throws naming the
 * first id it could not find.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class EmptyLayoutNoDataCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgNoData;

  @NonNull
  public final TextView noDataTip;

  @NonNull
  public final RelativeLayout rlNoData;

  /**
   * Private; instances come only from bind, so every field is non-null once built.
   */
  private EmptyLayoutNoDataCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgNoData, @NonNull TextView noDataTip, @NonNull RelativeLayout rlNoData) {
    this.rootView = rootView;
    this.bgNoData = bgNoData;
    this.noDataTip = noDataTip;
    this.rlNoData = rlNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayoutNoDataCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLayoutNoDataCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attachment happens below so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.empty_layout_no_data_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLayoutNoDataCourseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, bg_no_data first, so when both children are missing the error names
    // bg_no_data.
    missingId: {
      id = R.id.bg_no_data;
      ImageView bgNoData = ViewBindings.findChildViewById(rootView, id);
      if (bgNoData == null) {
        break missingId;
      }

      id = R.id.no_data_tip;
      TextView noDataTip = ViewBindings.findChildViewById(rootView, id);
      if (noDataTip == null) {
        break missingId;
      }

      // rlNoData and rootView end up as the same object, cast twice.
      RelativeLayout rlNoData = (RelativeLayout) rootView;

      return new EmptyLayoutNoDataCourseBinding((RelativeLayout) rootView, bgNoData, noDataTip,
          rlNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as NullPointerException carrying the resource name looked up
    // from the root's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
