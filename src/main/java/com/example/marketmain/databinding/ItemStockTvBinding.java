/*
 * Binds the item_stock_tv layout, whose root is itself a TextView; bind casts that root once and
 * stores it both as the root and as tvCommoditySpecitemview, and both inflate overloads end in
 * bind.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.marketmain.R;

public final class ItemStockTvBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same instance as rootView, not a child view.
   */
  @NonNull
  public final TextView tvCommoditySpecitemview;

  private ItemStockTvBinding(@NonNull TextView rootView, @NonNull TextView tvCommoditySpecitemview) {
    this.rootView = rootView;
    this.tvCommoditySpecitemview = tvCommoditySpecitemview;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflated TextView as the return value; the addView below runs only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_stock_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockTvBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvCommoditySpecitemview = (TextView) rootView;

    return new ItemStockTvBinding((TextView) rootView, tvCommoditySpecitemview);
  }
}
