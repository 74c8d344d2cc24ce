/*
 * Binds the item_stock_tick_all layout, a ConstraintLayout root holding three text views for a
 * trade's time, amount and price. inflate builds the view tree, then bind finds each child by id
 * and hands them to the private constructor, so a binding exists only once every child has been
 * found. Callers then read the public fields instead of looking views up again.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.DinMediumTextView;
import com.example.marketmain.widget.DinRegularTextView;

public final class ItemStockTickAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DinRegularTextView tvTradeTime;

  @NonNull
  public final DinMediumTextView tvTraderAmount;

  @NonNull
  public final DinMediumTextView tvTraderPrice;

  /**
   * Private, with bind as the only caller, so every field is non-null.
   */
  private ItemStockTickAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull DinRegularTextView tvTradeTime, @NonNull DinMediumTextView tvTraderAmount,
      @NonNull DinMediumTextView tvTraderPrice) {
    this.rootView = rootView;
    this.tvTradeTime = tvTradeTime;
    this.tvTraderAmount = tvTraderAmount;
    this.tvTraderPrice = tvTraderPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockTickAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockTickAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; attachToParent true then
    // adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stock_tick_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockTickAllBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id just tried.
    missingId: {
      id = R.id.tv_trade_time;
      DinRegularTextView tvTradeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeTime == null) {
        break missingId;
      }

      id = R.id.tv_trader_amount;
      DinMediumTextView tvTraderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTraderAmount == null) {
        break missingId;
      }

      id = R.id.tv_trader_price;
      DinMediumTextView tvTraderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTraderPrice == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemStockTickAllBinding((ConstraintLayout) rootView, tvTradeTime, tvTraderAmount,
          tvTraderPrice);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_trader_price yields a
    // message ending in ":id/tv_trader_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
