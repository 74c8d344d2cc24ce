/*
 * Binds the item_plate_info layout: a RelativeLayout root with TextView tvPlateName,
 * DinMediumTextView tvPlateRose and TextView tvTopStock. Callers inflate through one of the
 * inflate overloads or call bind on an existing view. bind resolves the three children in order
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.DinMediumTextView;

public final class ItemPlateInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPlateName;

  @NonNull
  public final DinMediumTextView tvPlateRose;

  @NonNull
  public final TextView tvTopStock;

  private ItemPlateInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvPlateName,
      @NonNull DinMediumTextView tvPlateRose, @NonNull TextView tvTopStock) {
    this.rootView = rootView;
    this.tvPlateName = tvPlateName;
    this.tvPlateRose = tvPlateRose;
    this.tvTopStock = tvTopStock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the returned view has no parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_plate_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child that is missing.
    int id;
    missingId: {
      id = R.id.tv_plate_name;
      // Lookups go in the order plate name, plate rose, top stock. The first null leaves id on
      // that child's id, which the failure path turns into a resource name.
      TextView tvPlateName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateName == null) {
        break missingId;
      }

      id = R.id.tv_plate_rose;
      DinMediumTextView tvPlateRose = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateRose == null) {
        break missingId;
      }

      id = R.id.tv_top_stock;
      TextView tvTopStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTopStock == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a root of another type throws ClassCastException after
      // all three children were found.
      return new ItemPlateInfoBinding((RelativeLayout) rootView, tvPlateName, tvPlateRose,
          tvTopStock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
