/*
 * Binds the item_plate_items layout: a ConstraintLayout root with TextView tvPlateName,
 * DinMediumTextView tvPlateRose and TextView tvTopStock. It checks the same three ids and view
 * types as ItemPlateInfoBinding but expects a ConstraintLayout root, so a view from one layout
 * fails the other class's cast unless its root type matches. bind resolves the children in order
 * and throws a NullPointerException naming the first missing id.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.DinMediumTextView;

public final class ItemPlateItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPlateName;

  @NonNull
  public final DinMediumTextView tvPlateRose;

  @NonNull
  public final TextView tvTopStock;

  private ItemPlateItemsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPlateName,
      @NonNull DinMediumTextView tvPlateRose, @NonNull TextView tvTopStock) {
    this.rootView = rootView;
    this.tvPlateName = tvPlateName;
    this.tvPlateRose = tvPlateRose;
    this.tvTopStock = tvTopStock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent if one is passed; with attachToParent true the parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_plate_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateItemsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child that is missing.
    int id;
    missingId: {
      id = R.id.tv_plate_name;
      // If tv_plate_name is missing, the break happens here and tv_plate_rose and tv_top_stock are
      // never searched, so only the first gap in a layout is reported.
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

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemPlateItemsBinding((ConstraintLayout) rootView, tvPlateName, tvPlateRose,
          tvTopStock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
