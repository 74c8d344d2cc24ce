/*
 * Binds the fragment_plate_time_sharing layout: a ConstraintLayout root with a time-share chart, a
 * data panel and four text views, all of them required. bind looks up each ID in a fixed order and
 * stops at the first one that is absent, so an instance is built only when all six exist. The
 * views are fixed at construction, and the class keeps no other state.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.DinMediumTextView;
import com.market.marketlibrary.chart.TimeShareChartView;

public final class FragmentPlateTimeSharingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTimeDataPanel;

  @NonNull
  public final TimeShareChartView trendChartPlate;

  @NonNull
  public final DinMediumTextView tvAveragePrice;

  @NonNull
  public final TextView tvChartTime;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvPriceRate;

  /**
   * Private, so bind is the only way in, and bind calls this only once each required view has been
   * found.
   */
  private FragmentPlateTimeSharingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTimeDataPanel, @NonNull TimeShareChartView trendChartPlate,
      @NonNull DinMediumTextView tvAveragePrice, @NonNull TextView tvChartTime,
      @NonNull TextView tvLastPrice, @NonNull TextView tvPriceRate) {
    this.rootView = rootView;
    this.llTimeDataPanel = llTimeDataPanel;
    this.trendChartPlate = trendChartPlate;
    this.tvAveragePrice = tvAveragePrice;
    this.tvChartTime = tvChartTime;
    this.tvLastPrice = tvLastPrice;
    this.tvPriceRate = tvPriceRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlateTimeSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlateTimeSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when the caller asked to attach, so
    // the parent only supplies layout parameters; the add, if any, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_plate_time_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlateTimeSharingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so at any break it holds the ID just searched for and
    // found missing.
    missingId: {
      id = R.id.ll_time_data_panel;
      LinearLayout llTimeDataPanel = ViewBindings.findChildViewById(rootView, id);
      if (llTimeDataPanel == null) {
        break missingId;
      }

      id = R.id.trend_chart_plate;
      TimeShareChartView trendChartPlate = ViewBindings.findChildViewById(rootView, id);
      if (trendChartPlate == null) {
        break missingId;
      }

      id = R.id.tv_average_price;
      DinMediumTextView tvAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_chart_time;
      TextView tvChartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTime == null) {
        break missingId;
      }

      id = R.id.tv_last_price;
      TextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_rate;
      TextView tvPriceRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRate == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind is handed a view of
      // another type.
      return new FragmentPlateTimeSharingBinding((ConstraintLayout) rootView, llTimeDataPanel,
          trendChartPlate, tvAveragePrice, tvChartTime, tvLastPrice, tvPriceRate);
    }
    // For example, if tv_last_price is absent, id holds R.id.tv_last_price, the search never
    // reaches tv_price_rate, and the thrown message ends with the resource name of tv_last_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
