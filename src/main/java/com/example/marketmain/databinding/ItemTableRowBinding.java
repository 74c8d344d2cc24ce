/*
 * Binds the item_table_row layout: a LinearLayout root holding a stock code view and a stock name
 * view. inflate creates the row and delegates to bind, which looks up both children by id and
 * builds the binding only when both exist, otherwise it throws naming the missing id.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.DinRegularTextView;

public final class ItemTableRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DinRegularTextView tvStockCode;

  @NonNull
  public final TextView tvStockName;

  /**
   * Private so every instance comes from bind with both children found.
   */
  private ItemTableRowBinding(@NonNull LinearLayout rootView,
      @NonNull DinRegularTextView tvStockCode, @NonNull TextView tvStockName) {
    this.rootView = rootView;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row itself rather than the parent; attaching happens afterwards, only on
    // request, and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
    missingId: {
      // Looked up first, so if both ids are absent the error names tv_stock_code.
      id = R.id.tv_stock_code;
      DinRegularTextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row root is not a LinearLayout.
      return new ItemTableRowBinding((LinearLayout) rootView, tvStockCode, tvStockName);
    }
    // For a row lacking tv_stock_name the message is "Missing required view with ID: " followed by
    // its package:id/tv_stock_name name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
