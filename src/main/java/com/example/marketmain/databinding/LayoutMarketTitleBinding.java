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

public final class LayoutMarketTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both Guidelines are required by bind even though a Guideline draws nothing; removing either
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline glHalfLine;

  @NonNull
  public final Guideline glHalfTwoLine;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvRightPlate;

  @NonNull
  public final TextView tvRightValue;

  @NonNull
  public final TextView tvStockInfo;

  private LayoutMarketTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glHalfLine, @NonNull Guideline glHalfTwoLine, @NonNull TextView tvNewPrice,
      @NonNull TextView tvRightPlate, @NonNull TextView tvRightValue,
      @NonNull TextView tvStockInfo) {
    this.rootView = rootView;
    this.glHalfLine = glHalfLine;
    this.glHalfTwoLine = glHalfTwoLine;
    this.tvNewPrice = tvNewPrice;
    this.tvRightPlate = tvRightPlate;
    this.tvRightValue = tvRightValue;
    this.tvStockInfo = tvStockInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView below, so bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.layout_market_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketTitleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Lookups run top to bottom and stop at the first null. For example, if tv_right_plate and
    // tv_stock_info are both absent, id holds tv_right_plate when the break fires, so only that
    // name appears in the message.
    missingId: {
      id = R.id.gl_half_line;
      Guideline glHalfLine = ViewBindings.findChildViewById(rootView, id);
      if (glHalfLine == null) {
        break missingId;
      }

      id = R.id.gl_half_two_line;
      Guideline glHalfTwoLine = ViewBindings.findChildViewById(rootView, id);
      if (glHalfTwoLine == null) {
        break missingId;
      }

      id = R.id.tv_new_price;
      TextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tv_right_plate;
      TextView tvRightPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvRightPlate == null) {
        break missingId;
      }

      id = R.id.tv_right_value;
      TextView tvRightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRightValue == null) {
        break missingId;
      }

      id = R.id.tv_stock_info;
      TextView tvStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStockInfo == null) {
        break missingId;
      }

      // All six lookups succeeded. The root is cast to ConstraintLayout only here, so a root of
      // another type throws ClassCastException after every child has been found.
      return new LayoutMarketTitleBinding((ConstraintLayout) rootView, glHalfLine, glHalfTwoLine,
          tvNewPrice, tvRightPlate, tvRightValue, tvStockInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
