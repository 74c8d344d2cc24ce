/*
 * Wraps the item_market_hot layout, a ConstraintLayout root, in a holder with typed references to
 * one QMUIRoundButton, three DinMediumTextView fields and one TextView. Both inflate overloads end
 * in bind, which looks up the five children one after another and stops at the first that is
 * absent. The holder keeps no state beyond these final references, so an adapter's view holder can
 * keep it and read the views freely after creation.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ItemMarketHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton qbTopAdd;

  @NonNull
  public final DinMediumTextView tvNewPrice;

  @NonNull
  public final DinMediumTextView tvPriceChange;

  @NonNull
  public final DinMediumTextView tvPriceChangeRate;

  @NonNull
  public final TextView tvTopStockName;

  private ItemMarketHotBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton qbTopAdd, @NonNull DinMediumTextView tvNewPrice,
      @NonNull DinMediumTextView tvPriceChange, @NonNull DinMediumTextView tvPriceChangeRate,
      @NonNull TextView tvTopStockName) {
    this.rootView = rootView;
    this.qbTopAdd = qbTopAdd;
    this.tvNewPrice = tvNewPrice;
    this.tvPriceChange = tvPriceChange;
    this.tvPriceChangeRate = tvPriceChangeRate;
    this.tvTopStockName = tvTopStockName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the item root itself, which bind
    // needs. The parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.item_market_hot, parent, false);
    if (attachToParent) {
      // Adding the view by hand keeps the item root as the return value. A null parent combined
      // with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketHotBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows the same pattern: set id, look up the child, and break out on
    // null so the code after the block can report which id failed.
    missingId: {
      id = R.id.qb_top_add;
      // findChildViewById only searches below rootView, so a view with this id elsewhere in the
      // window is not found.
      QMUIRoundButton qbTopAdd = ViewBindings.findChildViewById(rootView, id);
      if (qbTopAdd == null) {
        break missingId;
      }

      id = R.id.tv_new_price;
      DinMediumTextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_change;
      DinMediumTextView tvPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceChange == null) {
        break missingId;
      }

      id = R.id.tv_price_change_rate;
      DinMediumTextView tvPriceChangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceChangeRate == null) {
        break missingId;
      }

      // This is the last of the five lookups; reaching the return below means every child was
      // found.
      id = R.id.tv_top_stock_name;
      TextView tvTopStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopStockName == null) {
        break missingId;
      }

      // The unchecked cast relies on the layout root being a ConstraintLayout.
      return new ItemMarketHotBinding((ConstraintLayout) rootView, qbTopAdd, tvNewPrice,
          tvPriceChange, tvPriceChangeRate, tvTopStockName);
    }
    // The name is resolved from the id that failed. For example, a missing tv_new_price yields a
    // message ending in id/tv_new_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
