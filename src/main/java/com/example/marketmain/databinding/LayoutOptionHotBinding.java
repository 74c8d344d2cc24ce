package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;

public final class LayoutOptionHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; it is set from the root without a lookup.
   */
  @NonNull
  public final ConstraintLayout clContentView;

  @NonNull
  public final ConstraintLayout clMarketInfo;

  @NonNull
  public final ImageView ivPackUp;

  @NonNull
  public final RecyclerView rvHotMarket;

  @NonNull
  public final TextView tvChangeMore;

  /**
   * Typed as ImageView, like ivPackUp. bind assigns the found view to an ImageView variable, so a
   * view of another type under tv_market_hot throws ClassCastException there.
   */
  @NonNull
  public final ImageView tvMarketHot;

  private LayoutOptionHotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentView, @NonNull ConstraintLayout clMarketInfo,
      @NonNull ImageView ivPackUp, @NonNull RecyclerView rvHotMarket,
      @NonNull TextView tvChangeMore, @NonNull ImageView tvMarketHot) {
    this.rootView = rootView;
    this.clContentView = clContentView;
    this.clMarketInfo = clMarketInfo;
    this.ivPackUp = ivPackUp;
    this.rvHotMarket = rvHotMarket;
    this.tvChangeMore = tvChangeMore;
    this.tvMarketHot = tvMarketHot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptionHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptionHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_option_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionHotBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      // The root is used as clContentView before any id is set. The cast runs first, so a root
      // that is not a ConstraintLayout throws ClassCastException ahead of any missing-id check.
      ConstraintLayout clContentView = (ConstraintLayout) rootView;

      id = R.id.cl_market_info;
      ConstraintLayout clMarketInfo = ViewBindings.findChildViewById(rootView, id);
      if (clMarketInfo == null) {
        break missingId;
      }

      id = R.id.iv_pack_up;
      ImageView ivPackUp = ViewBindings.findChildViewById(rootView, id);
      if (ivPackUp == null) {
        break missingId;
      }

      // bind only locates the RecyclerView; no adapter or layout manager is set in this class.
      id = R.id.rv_hot_market;
      RecyclerView rvHotMarket = ViewBindings.findChildViewById(rootView, id);
      if (rvHotMarket == null) {
        break missingId;
      }

      id = R.id.tv_change_more;
      TextView tvChangeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMore == null) {
        break missingId;
      }

      id = R.id.tv_market_hot;
      ImageView tvMarketHot = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketHot == null) {
        break missingId;
      }

      return new LayoutOptionHotBinding((ConstraintLayout) rootView, clContentView, clMarketInfo,
          ivPackUp, rvHotMarket, tvChangeMore, tvMarketHot);
    }
    // Names the first one missing of cl_market_info, iv_pack_up, rv_hot_market, tv_change_more and
    // tv_market_hot, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
