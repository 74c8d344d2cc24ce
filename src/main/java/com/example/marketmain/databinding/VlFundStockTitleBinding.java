/*
 * Binds the vl_fund_stock_title layout: a ConstraintLayout root with an image, a LinearLayout, a
 * RecyclerView, a CommonTabLayout, a text view and a plain View. inflate builds the tree and
 * defers to bind, which resolves the six children by id in order. bind throws NullPointerException
 * naming the first absent id. Only when all six are found does it construct the binding, so every
 * public field is non-null.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.flyco.tablayout.CommonTabLayout;

public final class VlFundStockTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStockRank;

  @NonNull
  public final LinearLayout rlStockRank;

  @NonNull
  public final RecyclerView rvRankStock;

  /**
   * CommonTabLayout comes from the flyco tab library. The view declared under id tabLayout must be
   * that class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvStockRank;

  @NonNull
  public final View vwRankLine;

  private VlFundStockTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStockRank, @NonNull LinearLayout rlStockRank,
      @NonNull RecyclerView rvRankStock, @NonNull CommonTabLayout tabLayout,
      @NonNull TextView tvStockRank, @NonNull View vwRankLine) {
    this.rootView = rootView;
    this.ivStockRank = ivStockRank;
    this.rlStockRank = rlStockRank;
    this.rvRankStock = rvRankStock;
    this.tabLayout = tabLayout;
    this.tvStockRank = tvStockRank;
    this.vwRankLine = vwRankLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VlFundStockTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlFundStockTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The add, if requested, happens on the next lines, which
    // need a non-null parent.
    View root = inflater.inflate(R.layout.vl_fund_stock_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlFundStockTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_stock_rank;
      // The first lookup to return null ends the labeled block early, skipping the remaining
      // lookups and the constructor.
      ImageView ivStockRank = ViewBindings.findChildViewById(rootView, id);
      if (ivStockRank == null) {
        break missingId;
      }

      id = R.id.rl_stock_rank;
      LinearLayout rlStockRank = ViewBindings.findChildViewById(rootView, id);
      if (rlStockRank == null) {
        break missingId;
      }

      id = R.id.rv_rank_stock;
      RecyclerView rvRankStock = ViewBindings.findChildViewById(rootView, id);
      if (rvRankStock == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      // The root cast requires the inflated layout's top view to be a ConstraintLayout.
      return new VlFundStockTitleBinding((ConstraintLayout) rootView, ivStockRank, rlStockRank,
          rvRankStock, tabLayout, tvStockRank, vwRankLine);
    }
    // Example: with rv_rank_stock absent, id equals R.id.rv_rank_stock here. getResourceName gives
    // its full package:id/name form, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
