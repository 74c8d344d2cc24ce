/*
 * Binds the item_plate_child layout: a ConstraintLayout root with a Guideline glOneLine, two
 * DinMediumTextView fields tvNowPrice and tvStockFloat, a DinRegularTextView tvStockCode and a
 * TextView tvStockName. Both inflate paths hand the new view to bind. bind resolves the five
 * children in declaration order and either returns a complete binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.DinMediumTextView;
import com.example.marketmain.widget.DinRegularTextView;

public final class ItemPlateChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glOneLine;

  @NonNull
  public final DinMediumTextView tvNowPrice;

  @NonNull
  public final DinRegularTextView tvStockCode;

  @NonNull
  public final DinMediumTextView tvStockFloat;

  @NonNull
  public final TextView tvStockName;

  private ItemPlateChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glOneLine, @NonNull DinMediumTextView tvNowPrice,
      @NonNull DinRegularTextView tvStockCode, @NonNull DinMediumTextView tvStockFloat,
      @NonNull TextView tvStockName) {
    this.rootView = rootView;
    this.glOneLine = glOneLine;
    this.tvNowPrice = tvNowPrice;
    this.tvStockCode = tvStockCode;
    this.tvStockFloat = tvStockFloat;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching is done after inflation, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_plate_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child that is missing.
    int id;
    missingId: {
      id = R.id.gl_one_line;
      Guideline glOneLine = ViewBindings.findChildViewById(rootView, id);
      if (glOneLine == null) {
        break missingId;
      }

      id = R.id.tv_now_price;
      // tvNowPrice and tvStockFloat share the DinMediumTextView type, so a layout that swaps their
      // ids still binds without error, each field then pointing at the other view.
      DinMediumTextView tvNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      DinRegularTextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_float;
      DinMediumTextView tvStockFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvStockFloat == null) {
        break missingId;
      }

      // Checked last: if every other child exists and tv_stock_name does not, id equals
      // R.id.tv_stock_name at the break and the message names it.
      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      // All five references are non-null here; the root must be a ConstraintLayout for this cast
      // to succeed.
      return new ItemPlateChildBinding((ConstraintLayout) rootView, glOneLine, tvNowPrice,
          tvStockCode, tvStockFloat, tvStockName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
