/*
 * Holds typed references to the views of the fragment_time_plate layout, whose root is a
 * ConstraintLayout. inflate creates the layout, optionally adds it to a parent and passes the root
 * to bind, which finds seven required children by id in order and throws naming the first one
 * absent. Here tv_price, tv_price_ratio and tv_time are plain TextViews, so this layout may
 * declare them as any TextView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.DinMediumTextView;
import com.market.marketlibrary.chart.TimeShareChartView;

public final class FragmentTimePlateBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLayoutLandscape;

  @NonNull
  public final LinearLayout llTopPanel;

  /**
   * Declared as TimeShareChartView, so the trend_chart_plate element must be that class; the
   * assignment in bind casts to it.
   */
  @NonNull
  public final TimeShareChartView trendChartPlate;

  @NonNull
  public final DinMediumTextView tvAvgPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceRatio;

  @NonNull
  public final TextView tvTime;

  private FragmentTimePlateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLayoutLandscape, @NonNull LinearLayout llTopPanel,
      @NonNull TimeShareChartView trendChartPlate, @NonNull DinMediumTextView tvAvgPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceRatio, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivLayoutLandscape = ivLayoutLandscape;
    this.llTopPanel = llTopPanel;
    this.trendChartPlate = trendChartPlate;
    this.tvAvgPrice = tvAvgPrice;
    this.tvPrice = tvPrice;
    this.tvPriceRatio = tvPriceRatio;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the root's layout_* attributes take effect only once a
   * container assigns layout params.
   */
  @NonNull
  public static FragmentTimePlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimePlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind needs, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_time_plate, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven required children in declaration order; the first null leaves the block
   * with id set to that child's id. If only tv_time is missing, six lookups succeed and the
   * message names tv_time.
   */
  @NonNull
  public static FragmentTimePlateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing one.
    int id;
    missingId: {
      id = R.id.iv_layout_landscape;
      ImageView ivLayoutLandscape = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutLandscape == null) {
        break missingId;
      }

      id = R.id.ll_top_panel;
      LinearLayout llTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (llTopPanel == null) {
        break missingId;
      }

      id = R.id.trend_chart_plate;
      TimeShareChartView trendChartPlate = ViewBindings.findChildViewById(rootView, id);
      if (trendChartPlate == null) {
        break missingId;
      }

      id = R.id.tv_avg_price;
      DinMediumTextView tvAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_ratio;
      TextView tvPriceRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRatio == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Runs only after every lookup found its view; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentTimePlateBinding((ConstraintLayout) rootView, ivLayoutLandscape,
          llTopPanel, trendChartPlate, tvAvgPrice, tvPrice, tvPriceRatio, tvTime);
    }
    // getResourceName gives the package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
