/*
 * Builds and binds the item_market_stock layout, a ConstraintLayout root whose children match
 * item_market_hot by id and type: a QMUIRoundButton, three DinMediumTextView fields and a
 * TextView. The two holders stay separate types because each inflates its own layout resource.
 * inflate creates the views and calls bind. bind fetches the children in field order and throws as
 * soon as one id does not resolve, so a returned instance always has all five references set.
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

public final class ItemMarketStockBinding implements ViewBinding {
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

  private ItemMarketStockBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMarketStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater, so the root returned here is the item layout and
    // not the parent.
    View root = inflater.inflate(R.layout.item_market_stock, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketStockBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label skips the constructor call and leaves id at the value that
    // failed, which the code after the block turns into a message.
    missingId: {
      id = R.id.qb_top_add;
      // The lookup is limited to rootView's subtree. A null result means this layout has no child
      // with this id.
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

      // If this check passes, all five children exist and the holder can be built.
      id = R.id.tv_top_stock_name;
      TextView tvTopStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopStockName == null) {
        break missingId;
      }

      // Casting to ConstraintLayout ties this class to that root type in item_market_stock.
      return new ItemMarketStockBinding((ConstraintLayout) rootView, qbTopAdd, tvNewPrice,
          tvPriceChange, tvPriceChangeRate, tvTopStockName);
    }
    // getResourceName gives the package-qualified name. For instance, a missing qb_top_add reports
    // "…:id/qb_top_add", which is easier to read than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
