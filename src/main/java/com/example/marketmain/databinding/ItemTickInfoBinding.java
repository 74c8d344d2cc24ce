/*
 * Binds the item_tick_info layout, a ConstraintLayout with a guideline, a time view and two
 * numeric views for tick amount and price. inflate creates the layout and hands the root to bind,
 * which finds the four children by id in order and only then constructs the binding; the first
 * missing child stops it with an exception naming that id.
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

public final class ItemTickInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound like the other children, so the layout must define gl_c_one_line or bind fails.
   */
  @NonNull
  public final Guideline glCOneLine;

  @NonNull
  public final TextView tvStockTime;

  @NonNull
  public final DinMediumTextView tvTickAmount;

  @NonNull
  public final DinMediumTextView tvTickPrice;

  private ItemTickInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glCOneLine,
      @NonNull TextView tvStockTime, @NonNull DinMediumTextView tvTickAmount,
      @NonNull DinMediumTextView tvTickPrice) {
    this.rootView = rootView;
    this.glCOneLine = glCOneLine;
    this.tvStockTime = tvStockTime;
    this.tvTickAmount = tvTickAmount;
    this.tvTickPrice = tvTickPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTickInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTickInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is what comes back, not the parent; it is added to the parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tick_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTickInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
    missingId: {
      id = R.id.gl_c_one_line;
      Guideline glCOneLine = ViewBindings.findChildViewById(rootView, id);
      if (glCOneLine == null) {
        break missingId;
      }

      id = R.id.tv_stock_time;
      TextView tvStockTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStockTime == null) {
        break missingId;
      }

      id = R.id.tv_tick_amount;
      DinMediumTextView tvTickAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTickAmount == null) {
        break missingId;
      }

      // Same id name as in ItemTickDetailBinding, but the search is scoped to this root, so the
      // two layouts do not interfere.
      id = R.id.tv_tick_price;
      DinMediumTextView tvTickPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTickPrice == null) {
        break missingId;
      }

      // Reached only once all four are non-null; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemTickInfoBinding((ConstraintLayout) rootView, glCOneLine, tvStockTime,
          tvTickAmount, tvTickPrice);
    }
    // For a missing tv_tick_amount the message ends with ":id/tv_tick_amount", from
    // getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
