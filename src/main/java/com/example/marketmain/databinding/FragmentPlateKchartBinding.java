/*
 * Wraps an inflated fragment_plate_kchart layout and exposes its chart, index list, price and
 * title views as final fields, so callers need no per-view lookups. Both inflate overloads end in
 * bind, which searches the root for each view ID in a fixed order. It either builds the instance
 * or throws, naming the first ID it could not find. The root must be a ConstraintLayout, and every
 * field is set once in the private constructor.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.DinMediumTextView;
import com.market.marketlibrary.chart.kline.CandlestickViewEx;
import com.rentetia.lib.util.roundcorners.RCLinearLayout;
import com.rentetia.lib.util.roundcorners.RCRecyclerView;

public final class FragmentPlateKchartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btCloseStock;

  @NonNull
  public final ImageView ivLayoutLandscape;

  @NonNull
  public final CandlestickViewEx klineChart;

  @NonNull
  public final RCLinearLayout llSStock;

  @NonNull
  public final RCRecyclerView rvIndex;

  /**
   * The only view bind does not require: when title_index is absent from the inflated tree this
   * stays null, so callers must check it before use.
   */
  @Nullable
  public final ImageView titleIndex;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final DinMediumTextView tvSPrice;

  @NonNull
  public final DinMediumTextView tvSPriceRatio;

  @NonNull
  public final TextView tvSTitle;

  /**
   * Reached only from bind, after every required view has been found, so the non-null fields hold
   * real views.
   */
  private FragmentPlateKchartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btCloseStock, @NonNull ImageView ivLayoutLandscape,
      @NonNull CandlestickViewEx klineChart, @NonNull RCLinearLayout llSStock,
      @NonNull RCRecyclerView rvIndex, @Nullable ImageView titleIndex, @NonNull TextView tvItemTime,
      @NonNull DinMediumTextView tvSPrice, @NonNull DinMediumTextView tvSPriceRatio,
      @NonNull TextView tvSTitle) {
    this.rootView = rootView;
    this.btCloseStock = btCloseStock;
    this.ivLayoutLandscape = ivLayoutLandscape;
    this.klineChart = klineChart;
    this.llSStock = llSStock;
    this.rvIndex = rvIndex;
    this.titleIndex = titleIndex;
    this.tvItemTime = tvItemTime;
    this.tvSPrice = tvSPrice;
    this.tvSPriceRatio = tvSPriceRatio;
    this.tvSTitle = tvSTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlateKchartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to read layout parameters from, so the
    // root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlateKchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is left false, so the root gets layout parameters that
    // match that parent while the add stays under this method's control. With attachToParent true
    // and a null parent, the addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_plate_kchart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlateKchartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each required lookup stores its ID in id before searching, so a break out of this block
    // leaves id naming the missing view. Only a full pass reaches the return that skips the throw
    // below.
    missingId: {
      id = R.id.bt_close_stock;
      ImageView btCloseStock = ViewBindings.findChildViewById(rootView, id);
      if (btCloseStock == null) {
        break missingId;
      }

      id = R.id.iv_layout_landscape;
      ImageView ivLayoutLandscape = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutLandscape == null) {
        break missingId;
      }

      id = R.id.kline_chart;
      CandlestickViewEx klineChart = ViewBindings.findChildViewById(rootView, id);
      if (klineChart == null) {
        break missingId;
      }

      id = R.id.ll_s_stock;
      RCLinearLayout llSStock = ViewBindings.findChildViewById(rootView, id);
      if (llSStock == null) {
        break missingId;
      }

      id = R.id.rv_index;
      RCRecyclerView rvIndex = ViewBindings.findChildViewById(rootView, id);
      if (rvIndex == null) {
        break missingId;
      }

      // Looked up without touching id or breaking, so a missing title_index leaves the field null
      // instead of failing the bind.
      ImageView titleIndex = ViewBindings.findChildViewById(rootView, R.id.title_index);

      id = R.id.tv_item_time;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.tv_s_price;
      DinMediumTextView tvSPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSPrice == null) {
        break missingId;
      }

      id = R.id.tv_s_price_ratio;
      DinMediumTextView tvSPriceRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvSPriceRatio == null) {
        break missingId;
      }

      id = R.id.tv_s_title;
      TextView tvSTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSTitle == null) {
        break missingId;
      }

      return new FragmentPlateKchartBinding((ConstraintLayout) rootView, btCloseStock,
          ivLayoutLandscape, klineChart, llSStock, rvIndex, titleIndex, tvItemTime, tvSPrice,
          tvSPriceRatio, tvSTitle);
    }
    // Only the first missing view is reported. If both kline_chart and tv_s_title were absent, the
    // search stops at kline_chart and the message names it by its full package:id/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
