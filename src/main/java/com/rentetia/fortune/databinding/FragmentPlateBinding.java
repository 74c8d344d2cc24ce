/*
 * Binds the fragment_plate layout: a RelativeLayout root holding a list, a refresh container and a
 * group of no-data views made of an image, a tip text and their RelativeLayout. inflate builds the
 * tree and bind fills the fields, trying the five ids in declaration order and throwing for the
 * first one absent. Because every field is final and checked at bind time, callers can use these
 * views without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;

public final class FragmentPlateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgNoData;

  @NonNull
  public final TextView noDataTip;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentPlateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgNoData,
      @NonNull TextView noDataTip, @NonNull RelativeLayout rlNoData, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.bgNoData = bgNoData;
    this.noDataTip = noDataTip;
    this.rlNoData = rlNoData;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent decides separately whether the root
    // is added to it.
    View root = inflater.inflate(R.layout.fragment_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // For a layout lacking both no_data_tip and rl_no_data, bgNoData succeeds and the block
      // exits at no_data_tip, so only that first absent id is reported.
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

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // The root is cast without a presence check, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentPlateBinding((RelativeLayout) rootView, bgNoData, noDataTip, rlNoData, rv,
          srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
