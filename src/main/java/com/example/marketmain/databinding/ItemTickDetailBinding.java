/*
 * Binds the item_tick_detail layout: a ConstraintLayout root with a guideline and three text views
 * for a tick's time, price and money. inflate builds the tree, bind resolves the four children by
 * id in a fixed order, and the private constructor stores them, so holders of a binding can use
 * every field without null checks. A missing child aborts the bind with an exception that names
 * it.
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

public final class ItemTickDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a layout-only helper, yet it is bound like the text views and a missing one
   * fails the bind just the same.
   */
  @NonNull
  public final Guideline glSixPercentLine;

  @NonNull
  public final DinMediumTextView tvTickMoney;

  @NonNull
  public final DinMediumTextView tvTickPrice;

  @NonNull
  public final TextView tvTickTime;

  private ItemTickDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glSixPercentLine, @NonNull DinMediumTextView tvTickMoney,
      @NonNull DinMediumTextView tvTickPrice, @NonNull TextView tvTickTime) {
    this.rootView = rootView;
    this.glSixPercentLine = glSixPercentLine;
    this.tvTickMoney = tvTickMoney;
    this.tvTickPrice = tvTickPrice;
    this.tvTickTime = tvTickTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTickDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; attaching is done below only when
    // asked, with a non-null parent required.
    View root = inflater.inflate(R.layout.item_tick_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTickDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
    missingId: {
      // Lookups run in field order, guideline first, so the first absent view in that order is the
      // one reported.
      id = R.id.gl_six_percent_line;
      Guideline glSixPercentLine = ViewBindings.findChildViewById(rootView, id);
      if (glSixPercentLine == null) {
        break missingId;
      }

      id = R.id.tv_tick_money;
      DinMediumTextView tvTickMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTickMoney == null) {
        break missingId;
      }

      id = R.id.tv_tick_price;
      DinMediumTextView tvTickPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTickPrice == null) {
        break missingId;
      }

      id = R.id.tv_tick_time;
      TextView tvTickTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTickTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemTickDetailBinding((ConstraintLayout) rootView, glSixPercentLine, tvTickMoney,
          tvTickPrice, tvTickTime);
    }
    // If tv_tick_money and tv_tick_time are both missing, only tv_tick_money is named, in a
    // message ending ":id/tv_tick_money".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
