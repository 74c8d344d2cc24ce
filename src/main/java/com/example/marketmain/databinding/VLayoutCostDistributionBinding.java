/*
 * Binds the v_layout_cost_distribution layout, exposing a CostDistributionChartView, a close
 * ImageView, a ProgressBar and nine TextViews as public final fields. Either inflate overload
 * inflates the layout without attaching it, optionally adds it to the parent, and calls bind. bind
 * resolves the twelve children in a fixed order, one lookup each, and stores them in a holder
 * rooted at a LinearLayout. Because the fields are resolved once in bind, later reads by callers
 * cost no further tree searches, and a missing child is reported immediately rather than on first
 * use.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.chart.CostDistributionChartView;

public final class VLayoutCostDistributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CostDistributionChartView chartCostDistribution;

  @NonNull
  public final ImageView ivCostDistributionClose;

  @NonNull
  public final ProgressBar pbProfitRatio;

  @NonNull
  public final TextView tvAverageCost;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNinety;

  @NonNull
  public final TextView tvNinetyDegree;

  @NonNull
  public final TextView tvProfitRatio;

  @NonNull
  public final TextView tvProfitTaking;

  @NonNull
  public final TextView tvProfitTakingTitle;

  @NonNull
  public final TextView tvSeventy;

  @NonNull
  public final TextView tvSeventyDegree;

  /**
   * Private, so the thirteen references are set only by bind, and only after every lookup has
   * returned a view.
   */
  private VLayoutCostDistributionBinding(@NonNull LinearLayout rootView,
      @NonNull CostDistributionChartView chartCostDistribution,
      @NonNull ImageView ivCostDistributionClose, @NonNull ProgressBar pbProfitRatio,
      @NonNull TextView tvAverageCost, @NonNull TextView tvDate, @NonNull TextView tvNinety,
      @NonNull TextView tvNinetyDegree, @NonNull TextView tvProfitRatio,
      @NonNull TextView tvProfitTaking, @NonNull TextView tvProfitTakingTitle,
      @NonNull TextView tvSeventy, @NonNull TextView tvSeventyDegree) {
    this.rootView = rootView;
    this.chartCostDistribution = chartCostDistribution;
    this.ivCostDistributionClose = ivCostDistributionClose;
    this.pbProfitRatio = pbProfitRatio;
    this.tvAverageCost = tvAverageCost;
    this.tvDate = tvDate;
    this.tvNinety = tvNinety;
    this.tvNinetyDegree = tvNinetyDegree;
    this.tvProfitRatio = tvProfitRatio;
    this.tvProfitTaking = tvProfitTaking;
    this.tvProfitTakingTitle = tvProfitTakingTitle;
    this.tvSeventy = tvSeventy;
    this.tvSeventyDegree = tvSeventyDegree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VLayoutCostDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so layout_* attributes on the root element are not turned into layout
    // params until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VLayoutCostDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false generates layout params suited to it, while still
    // returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.v_layout_cost_distribution, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VLayoutCostDistributionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.chart_cost_distribution;
      // findChildViewById is generic, so the cast to CostDistributionChartView happens at this
      // assignment. A view with this id but of another class throws a ClassCastException rather
      // than breaking out.
      CostDistributionChartView chartCostDistribution = ViewBindings.findChildViewById(rootView, id);
      if (chartCostDistribution == null) {
        break missingId;
      }

      id = R.id.iv_cost_distribution_close;
      ImageView ivCostDistributionClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCostDistributionClose == null) {
        break missingId;
      }

      // A view with this id that is not a ProgressBar throws a ClassCastException at this
      // assignment instead of being reported as missing.
      id = R.id.pb_profit_ratio;
      ProgressBar pbProfitRatio = ViewBindings.findChildViewById(rootView, id);
      if (pbProfitRatio == null) {
        break missingId;
      }

      id = R.id.tv_average_cost;
      TextView tvAverageCost = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageCost == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The lookups run in field order, and the first miss decides the error. For example, if
      // tv_date and tv_seventy are both absent, only tv_date is named, because the lookup for
      // tv_seventy is never reached.
      id = R.id.tv_ninety;
      TextView tvNinety = ViewBindings.findChildViewById(rootView, id);
      if (tvNinety == null) {
        break missingId;
      }

      id = R.id.tv_ninety_degree;
      TextView tvNinetyDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvNinetyDegree == null) {
        break missingId;
      }

      id = R.id.tv_profit_ratio;
      TextView tvProfitRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitRatio == null) {
        break missingId;
      }

      id = R.id.tv_profit_taking;
      TextView tvProfitTaking = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitTaking == null) {
        break missingId;
      }

      id = R.id.tv_profit_taking_title;
      TextView tvProfitTakingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitTakingTitle == null) {
        break missingId;
      }

      id = R.id.tv_seventy;
      TextView tvSeventy = ViewBindings.findChildViewById(rootView, id);
      if (tvSeventy == null) {
        break missingId;
      }

      id = R.id.tv_seventy_degree;
      TextView tvSeventyDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvSeventyDegree == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a top element that is not a LinearLayout
      // throws a ClassCastException even when all twelve children were found.
      return new VLayoutCostDistributionBinding((LinearLayout) rootView, chartCostDistribution,
          ivCostDistributionClose, pbProfitRatio, tvAverageCost, tvDate, tvNinety, tvNinetyDegree,
          tvProfitRatio, tvProfitTaking, tvProfitTakingTitle, tvSeventy, tvSeventyDegree);
    }
    // id holds the id of the lookup that broke out. getResourceName gives its full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
