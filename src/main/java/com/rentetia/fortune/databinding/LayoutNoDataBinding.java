/*
 * Binds the layout_no_data layout: an ImageView and a TextView found by id, plus the
 * RelativeLayout root, which is exposed twice. As in the other bindings, inflation ends in bind.
 * Here only two ids are searched, because the third field is the root itself.
 */
package com.rentetia.fortune.databinding;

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

import com.rentetia.fortune.R;

/**
 * Fields bgNoData and noDataTip come from id lookups, while rlNoData is the root view, the same
 * object that getRoot returns.
 */
public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgNoData;

  @NonNull
  public final TextView noDataTip;

  /**
   * This is not looked up by id: bind sets it to the cast root, so it always refers to the same
   * view as rootView.
   */
  @NonNull
  public final RelativeLayout rlNoData;

  private LayoutNoDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgNoData,
      @NonNull TextView noDataTip, @NonNull RelativeLayout rlNoData) {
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
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent supplies layout params while attachToRoot stays false, so bind receives the layout's
   * own root; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // Only two ids are checked, bg_no_data then no_data_tip; a break leaves id naming whichever
    // one was missing.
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

      // rlNoData is the root view itself, so this cast, and the one below, throw
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlNoData = (RelativeLayout) rootView;

      return new LayoutNoDataBinding((RelativeLayout) rootView, bgNoData, noDataTip, rlNoData);
    }
    // Resolves the missing id to its resource name; this is reached only when one of the two
    // lookups fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
