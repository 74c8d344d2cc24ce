/*
 * Binds the item_stock_rank_title layout, whose root is a single TextView; both inflate overloads
 * end in bind, which casts that root and exposes the same view as getRoot() and as tvIndexTitle.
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

public final class ItemStockRankTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, since bind assigns both from one cast, so text set here changes the
   * root.
   */
  @NonNull
  public final TextView tvIndexTitle;

  private ItemStockRankTitleBinding(@NonNull TextView rootView, @NonNull TextView tvIndexTitle) {
    this.rootView = rootView;
    this.tvIndexTitle = tvIndexTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockRankTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockRankTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned, and parent only
    // supplies layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stock_rank_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockRankTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView; no child lookup is done.
    TextView tvIndexTitle = (TextView) rootView;

    return new ItemStockRankTitleBinding((TextView) rootView, tvIndexTitle);
  }
}
