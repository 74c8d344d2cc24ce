/*
 * Wraps the stock-rank title layout and exposes its ConstraintLayout root, a RecyclerView, a
 * TextView and a plain View. inflate inflates the layout, optionally attaches it, then calls bind.
 * bind resolves the three ids in order and constructs the instance only when all are present;
 * otherwise it throws naming the first missing id.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class VlayoutKcbStockTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only stores this reference; it sets no adapter or layout manager, so the caller must set
   * both before the list shows items.
   */
  @NonNull
  public final RecyclerView rvRankStock;

  @NonNull
  public final TextView tvStockRank;

  @NonNull
  public final View vwRankLine;

  private VlayoutKcbStockTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRankStock, @NonNull TextView tvStockRank,
      @NonNull View vwRankLine) {
    this.rootView = rootView;
    this.rvRankStock = rvRankStock;
    this.tvStockRank = tvStockRank;
    this.vwRankLine = vwRankLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VlayoutKcbStockTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlayoutKcbStockTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.vlayout_kcb_stock_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlayoutKcbStockTitleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A miss on rv_rank_stock stops the lookups at once, so tv_stock_rank and vw_rank_line are not
    // checked and rv_rank_stock is the id reported.
    missingId: {
      id = R.id.rv_rank_stock;
      RecyclerView rvRankStock = ViewBindings.findChildViewById(rootView, id);
      if (rvRankStock == null) {
        break missingId;
      }

      id = R.id.tv_stock_rank;
      TextView tvStockRank = ViewBindings.findChildViewById(rootView, id);
      if (tvStockRank == null) {
        break missingId;
      }

      id = R.id.vw_rank_line;
      View vwRankLine = ViewBindings.findChildViewById(rootView, id);
      if (vwRankLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new VlayoutKcbStockTitleBinding((ConstraintLayout) rootView, rvRankStock, tvStockRank,
          vwRankLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
