/*
 * Binds the vl_kcb_stock_title layout, whose ConstraintLayout root holds a RecyclerView, a
 * TextView and a plain View that bind looks up by id. inflate builds the tree and calls bind. bind
 * throws NullPointerException naming the first missing id, so a returned binding has all three
 * fields non-null.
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

public final class VlKcbStockTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRankStock;

  @NonNull
  public final TextView tvStockRank;

  @NonNull
  public final View vwRankLine;

  private VlKcbStockTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRankStock, @NonNull TextView tvStockRank, @NonNull View vwRankLine) {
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
  public static VlKcbStockTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlKcbStockTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent, if given, only shapes the root's layout params,
    // and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.vl_kcb_stock_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlKcbStockTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_rank_stock;
      // Order matters only for error reporting: rv_rank_stock is checked first, then
      // tv_stock_rank, then vw_rank_line.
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

      return new VlKcbStockTitleBinding((ConstraintLayout) rootView, rvRankStock, tvStockRank,
          vwRankLine);
    }
    // For example, a missing vw_rank_line leaves id equal to R.id.vw_rank_line, and that resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
