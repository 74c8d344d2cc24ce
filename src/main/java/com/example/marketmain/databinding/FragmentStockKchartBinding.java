/*
 * Binds the fragment_stock_kchart layout. Besides the chart, index list, price and title views, it
 * holds a cost-distribution view with its container and toggle image, a second RecyclerView and a
 * ShadowLayout. Both inflate overloads end in bind, which looks up fourteen required IDs in the
 * order the fields are declared and throws at the first one missing, naming it. ll_index and
 * title_index are looked up too but never required, so their fields may be null. The root must be
 * a ConstraintLayout, and every field is fixed at construction.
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
import com.example.marketmain.widget.CostDistributionView;
import com.example.marketmain.widget.DinMediumTextView;
import com.lihang.ShadowLayout;
import com.market.marketlibrary.chart.kline.CandlestickViewEx;
import com.rentetia.lib.util.roundcorners.RCLinearLayout;
import com.rentetia.lib.util.roundcorners.RCRecyclerView;

public final class FragmentStockKchartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btCloseStock;

  @NonNull
  public final ImageView ivCostDistributionOpen;

  @NonNull
  public final ImageView ivLayoutLandscape;

  @NonNull
  public final CandlestickViewEx klineChart;

  @NonNull
  public final LinearLayout llCostDistribution;

  /**
   * Optional: bind stores whatever the ll_index lookup returns without checking it, so this is
   * null when no such view exists under the root.
   */
  @Nullable
  public final LinearLayout llIndex;

  @NonNull
  public final RCLinearLayout llSStock;

  @NonNull
  public final RCRecyclerView rvIndex;

  @NonNull
  public final RecyclerView rvXrItems;

  @NonNull
  public final ShadowLayout slTemp;

  /**
   * Null whenever no title_index view exists under the root; bind never fails on its account.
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

  @NonNull
  public final CostDistributionView viewCostDistribution;

  /**
   * Takes the root and the sixteen views in the same order bind finds them. Both nullable
   * parameters may arrive null; the rest never do.
   */
  private FragmentStockKchartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btCloseStock, @NonNull ImageView ivCostDistributionOpen,
      @NonNull ImageView ivLayoutLandscape, @NonNull CandlestickViewEx klineChart,
      @NonNull LinearLayout llCostDistribution, @Nullable LinearLayout llIndex,
      @NonNull RCLinearLayout llSStock, @NonNull RCRecyclerView rvIndex,
      @NonNull RecyclerView rvXrItems, @NonNull ShadowLayout slTemp, @Nullable ImageView titleIndex,
      @NonNull TextView tvItemTime, @NonNull DinMediumTextView tvSPrice,
      @NonNull DinMediumTextView tvSPriceRatio, @NonNull TextView tvSTitle,
      @NonNull CostDistributionView viewCostDistribution) {
    this.rootView = rootView;
    this.btCloseStock = btCloseStock;
    this.ivCostDistributionOpen = ivCostDistributionOpen;
    this.ivLayoutLandscape = ivLayoutLandscape;
    this.klineChart = klineChart;
    this.llCostDistribution = llCostDistribution;
    this.llIndex = llIndex;
    this.llSStock = llSStock;
    this.rvIndex = rvIndex;
    this.rvXrItems = rvXrItems;
    this.slTemp = slTemp;
    this.titleIndex = titleIndex;
    this.tvItemTime = tvItemTime;
    this.tvSPrice = tvSPrice;
    this.tvSPriceRatio = tvSPriceRatio;
    this.tvSTitle = tvSTitle;
    this.viewCostDistribution = viewCostDistribution;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockKchartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller can add getRoot() to a container later if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockKchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so bind sees the layout root.
    // Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_stock_kchart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockKchartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every required step sets id before its lookup. A break exits with id naming that view, while
    // finishing all steps returns from inside the block and skips the throw.
    missingId: {
      id = R.id.bt_close_stock;
      ImageView btCloseStock = ViewBindings.findChildViewById(rootView, id);
      if (btCloseStock == null) {
        break missingId;
      }

      id = R.id.iv_cost_distribution_open;
      ImageView ivCostDistributionOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivCostDistributionOpen == null) {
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

      id = R.id.ll_cost_distribution;
      LinearLayout llCostDistribution = ViewBindings.findChildViewById(rootView, id);
      if (llCostDistribution == null) {
        break missingId;
      }

      // Neither assigned to id nor null-checked, so an absent ll_index neither stops the bind nor
      // shows up in the error message.
      LinearLayout llIndex = ViewBindings.findChildViewById(rootView, R.id.ll_index);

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

      id = R.id.rv_xr_items;
      RecyclerView rvXrItems = ViewBindings.findChildViewById(rootView, id);
      if (rvXrItems == null) {
        break missingId;
      }

      id = R.id.sl_temp;
      ShadowLayout slTemp = ViewBindings.findChildViewById(rootView, id);
      if (slTemp == null) {
        break missingId;
      }

      // Same treatment as ll_index: the search result, null or not, goes straight into the field.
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

      id = R.id.view_cost_distribution;
      CostDistributionView viewCostDistribution = ViewBindings.findChildViewById(rootView, id);
      if (viewCostDistribution == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException if bind is given a root of another
      // type, even when all views were found.
      return new FragmentStockKchartBinding((ConstraintLayout) rootView, btCloseStock,
          ivCostDistributionOpen, ivLayoutLandscape, klineChart, llCostDistribution, llIndex,
          llSStock, rvIndex, rvXrItems, slTemp, titleIndex, tvItemTime, tvSPrice, tvSPriceRatio,
          tvSTitle, viewCostDistribution);
    }
    // Example: if sl_temp is missing, the views after it, such as view_cost_distribution, are
    // never searched, and the message names sl_temp by its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
