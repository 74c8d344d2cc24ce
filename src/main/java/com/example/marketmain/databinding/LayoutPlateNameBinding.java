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

public final class LayoutPlateNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind takes it from the root, so getRoot and this field
   * return the same view.
   */
  @NonNull
  public final ConstraintLayout clTitleView;

  @NonNull
  public final Guideline glOneLine;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvStockNewprice;

  @NonNull
  public final TextView tvTobottomFloat;

  private LayoutPlateNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleView, @NonNull Guideline glOneLine,
      @NonNull TextView tvStockCode, @NonNull TextView tvStockNewprice,
      @NonNull TextView tvTobottomFloat) {
    this.rootView = rootView;
    this.clTitleView = clTitleView;
    this.glOneLine = glOneLine;
    this.tvStockCode = tvStockCode;
    this.tvStockNewprice = tvStockNewprice;
    this.tvTobottomFloat = tvTobottomFloat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlateNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlateNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params; addView below does
    // the attaching, so bind always works on the bare root.
    View root = inflater.inflate(R.layout.layout_plate_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlateNameBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // The order of checks decides the message. For example, if gl_one_line is present but
    // tv_stock_code and tv_tobottom_float are missing, id holds tv_stock_code at the break, and
    // tv_tobottom_float is never looked up.
    missingId: {
      ConstraintLayout clTitleView = (ConstraintLayout) rootView;

      id = R.id.gl_one_line;
      Guideline glOneLine = ViewBindings.findChildViewById(rootView, id);
      if (glOneLine == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_newprice;
      TextView tvStockNewprice = ViewBindings.findChildViewById(rootView, id);
      if (tvStockNewprice == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, the labeled block can only exit through the
      // return, so the throw below is never reached for a complete layout.
      id = R.id.tv_tobottom_float;
      TextView tvTobottomFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvTobottomFloat == null) {
        break missingId;
      }

      return new LayoutPlateNameBinding((ConstraintLayout) rootView, clTitleView, glOneLine,
          tvStockCode, tvStockNewprice, tvTobottomFloat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
