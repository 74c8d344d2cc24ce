/*
 * Wraps the empty_layout_no_data layout, a RelativeLayout root holding an ImageView and a
 * TextView, as typed fields. inflate always inflates without attaching, adds the root to the
 * parent itself when asked, then funnels into bind, which looks up both children by id and fails
 * fast with the missing id's resource name if either is absent. The root is stored twice, as
 * rootView for getRoot and as the public rlNoData.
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

public final class EmptyLayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgNoData;

  @NonNull
  public final TextView noDataTip;

  @NonNull
  public final RelativeLayout rlNoData;

  private EmptyLayoutNoDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgNoData,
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
  public static EmptyLayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still takes layout params from a non-null parent but leaves attaching
    // to the next step; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.empty_layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLayoutNoDataBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the id that
    // failed, so the code after the block can name it.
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

      // The root itself is the rlNoData view; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout rlNoData = (RelativeLayout) rootView;

      return new EmptyLayoutNoDataBinding((RelativeLayout) rootView, bgNoData, noDataTip,
          rlNoData);
    }
    // If no_data_tip is absent, id still holds its id and the message ends with that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
