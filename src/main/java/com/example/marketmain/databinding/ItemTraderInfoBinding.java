/*
 * Binds the item_trader_info layout, a RelativeLayout root with trade time, amount and price text
 * views; it looks up the same three ids as ItemStockTickAllBinding but expects a RelativeLayout
 * root. inflate builds the view and bind checks each child in turn, constructing the binding only
 * if none is missing.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.DinMediumTextView;
import com.example.marketmain.widget.DinRegularTextView;

public final class ItemTraderInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DinRegularTextView tvTradeTime;

  @NonNull
  public final DinMediumTextView tvTraderAmount;

  @NonNull
  public final DinMediumTextView tvTraderPrice;

  /**
   * Private; only bind calls it, after confirming all three children.
   */
  private ItemTraderInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull DinRegularTextView tvTradeTime, @NonNull DinMediumTextView tvTraderAmount,
      @NonNull DinMediumTextView tvTraderPrice) {
    this.rootView = rootView;
    this.tvTradeTime = tvTradeTime;
    this.tvTraderAmount = tvTraderAmount;
    this.tvTraderPrice = tvTraderPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTraderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTraderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the item root as the return value; attachToParent true adds it to parent
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_trader_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTraderInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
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

      // The cast throws ClassCastException if the root is a ConstraintLayout, as in
      // item_stock_tick_all, rather than a RelativeLayout.
      return new ItemTraderInfoBinding((RelativeLayout) rootView, tvTradeTime, tvTraderAmount,
          tvTraderPrice);
    }
    // The message is "Missing required view with ID: " followed by the name in package:id/entry
    // form, for example ending in tv_trade_time when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
