/*
 * Gives typed access to the item_change_stock layout: a ConstraintLayout root and four TextViews
 * for price, code, float and name. inflate builds the tree and passes the root to bind, which
 * finds each child by id in that order and stores them in final fields. A row view reused from a
 * list can be passed straight to bind instead of being inflated again.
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

/**
 * Instances exist only through bind, because the constructor is private, so no field is ever null.
 */
public final class ItemChangeStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvStockFloat;

  @NonNull
  public final TextView tvStockName;

  private ItemChangeStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNowPrice, @NonNull TextView tvStockCode,
      @NonNull TextView tvStockFloat, @NonNull TextView tvStockName) {
    this.rootView = rootView;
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
  public static ItemChangeStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the new root; parent is used for layout
    // params only.
    View root = inflater.inflate(R.layout.item_change_stock, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeStockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order matters: id is overwritten before each lookup, so the break reports the first
      // missing view. E.g. with tv_stock_code absent, the message names tv_stock_code, and
      // tv_stock_float and tv_stock_name are not checked.
      id = R.id.tv_now_price;
      TextView tvNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_float;
      TextView tvStockFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvStockFloat == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemChangeStockBinding((ConstraintLayout) rootView, tvNowPrice, tvStockCode,
          tvStockFloat, tvStockName);
    }
    // Only reached by a break; id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
