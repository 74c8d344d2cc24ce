/*
 * Holds typed references to the views of the fragment_time_chart layout, whose root is a
 * LinearLayout. Callers either call inflate, which builds the layout, optionally adds it to a
 * parent and hands the root to bind, or call bind directly on a root inflated elsewhere. bind
 * looks up twenty-one child views by id in a fixed order and constructs the binding only when
 * every lookup succeeds; otherwise it throws, naming the first id it could not find. The
 * constructor is private and only bind calls it, so every instance has all of its fields set to
 * non-null views.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.DinMediumTextView;
import com.market.marketlibrary.chart.TimeShareChartView;
import com.rentetia.lib.util.roundcorners.RCLinearLayout;

public final class FragmentTimeChartBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed back by getRoot; bind casts the view it receives to
   * LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btCloseStock;

  @NonNull
  public final FrameLayout flContentView;

  @NonNull
  public final FrameLayout flLoadView;

  @NonNull
  public final ImageView ivLayoutLandscape;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDetailStock;

  @NonNull
  public final LinearLayout llFiveStock;

  /**
   * Declared as RCLinearLayout, so the element with id ll_s_stock must be that class:
   * findChildViewById is generic and the cast happens on assignment in bind, failing with
   * ClassCastException if the types differ.
   */
  @NonNull
  public final RCLinearLayout llSStock;

  @NonNull
  public final LinearLayout llTopContent;

  /**
   * Declared as TimeShareChartView; the same type rule as the other fields applies, so the
   * time_share_chart_view element must be of that class or a subclass.
   */
  @NonNull
  public final TimeShareChartView timeShareChartView;

  @NonNull
  public final DinMediumTextView tvAvgPrice;

  @NonNull
  public final TextView tvDetailTxt;

  @NonNull
  public final TextView tvFiveTxt;

  @NonNull
  public final DinMediumTextView tvPrice;

  @NonNull
  public final DinMediumTextView tvPriceRatio;

  @NonNull
  public final DinMediumTextView tvSPrice;

  @NonNull
  public final DinMediumTextView tvSPriceRatio;

  @NonNull
  public final TextView tvSTitle;

  @NonNull
  public final DinMediumTextView tvTime;

  @NonNull
  public final View vwDetailLine;

  @NonNull
  public final View vwFiveLine;

  /**
   * Only bind reaches this, after each lookup has returned non-null, so the final fields are
   * assigned once and none holds null.
   */
  private FragmentTimeChartBinding(@NonNull LinearLayout rootView, @NonNull ImageView btCloseStock,
      @NonNull FrameLayout flContentView, @NonNull FrameLayout flLoadView,
      @NonNull ImageView ivLayoutLandscape, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llDetailStock, @NonNull LinearLayout llFiveStock,
      @NonNull RCLinearLayout llSStock, @NonNull LinearLayout llTopContent,
      @NonNull TimeShareChartView timeShareChartView, @NonNull DinMediumTextView tvAvgPrice,
      @NonNull TextView tvDetailTxt, @NonNull TextView tvFiveTxt,
      @NonNull DinMediumTextView tvPrice, @NonNull DinMediumTextView tvPriceRatio,
      @NonNull DinMediumTextView tvSPrice, @NonNull DinMediumTextView tvSPriceRatio,
      @NonNull TextView tvSTitle, @NonNull DinMediumTextView tvTime, @NonNull View vwDetailLine,
      @NonNull View vwFiveLine) {
    this.rootView = rootView;
    this.btCloseStock = btCloseStock;
    this.flContentView = flContentView;
    this.flLoadView = flLoadView;
    this.ivLayoutLandscape = ivLayoutLandscape;
    this.llContent = llContent;
    this.llDetailStock = llDetailStock;
    this.llFiveStock = llFiveStock;
    this.llSStock = llSStock;
    this.llTopContent = llTopContent;
    this.timeShareChartView = timeShareChartView;
    this.tvAvgPrice = tvAvgPrice;
    this.tvDetailTxt = tvDetailTxt;
    this.tvFiveTxt = tvFiveTxt;
    this.tvPrice = tvPrice;
    this.tvPriceRatio = tvPriceRatio;
    this.tvSPrice = tvSPrice;
    this.tvSPriceRatio = tvSPriceRatio;
    this.tvSTitle = tvSTitle;
    this.tvTime = tvTime;
    this.vwDetailLine = vwDetailLine;
    this.vwFiveLine = vwFiveLine;
  }

  /**
   * Returns the same root passed to the constructor, not a copy, so adding it to a container or
   * removing it affects the view shown on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not applied until a container
   * later gives it layout params.
   */
  @NonNull
  public static FragmentTimeChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate with true returns the parent
    // instead of the layout root that bind needs; passing parent still lets layout params be
    // generated for the root.
    View root = inflater.inflate(R.layout.fragment_time_chart, parent, false);
    // The root is added to parent only on request; attachToParent true requires a non-null parent,
    // since parent.addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the lookups search the freshly inflated tree whether or not
    // it is attached.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by its id, in declaration order, and builds the
   * binding from the results. A null from any lookup skips the rest and ends in the exception
   * below. For example, if bt_close_stock and fl_content_view exist but fl_load_view does not, id
   * holds R.id.fl_load_view when the block is left and the message names that id.
   */
  @NonNull
  public static FragmentTimeChartBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing one.
    int id;
    missingId: {
      // Order matters only for error reporting: the first absent id wins, and ids after it are
      // never checked.
      id = R.id.bt_close_stock;
      ImageView btCloseStock = ViewBindings.findChildViewById(rootView, id);
      if (btCloseStock == null) {
        break missingId;
      }

      id = R.id.fl_content_view;
      FrameLayout flContentView = ViewBindings.findChildViewById(rootView, id);
      if (flContentView == null) {
        break missingId;
      }

      id = R.id.fl_load_view;
      FrameLayout flLoadView = ViewBindings.findChildViewById(rootView, id);
      if (flLoadView == null) {
        break missingId;
      }

      id = R.id.iv_layout_landscape;
      ImageView ivLayoutLandscape = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutLandscape == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_detail_stock;
      LinearLayout llDetailStock = ViewBindings.findChildViewById(rootView, id);
      if (llDetailStock == null) {
        break missingId;
      }

      id = R.id.ll_five_stock;
      LinearLayout llFiveStock = ViewBindings.findChildViewById(rootView, id);
      if (llFiveStock == null) {
        break missingId;
      }

      id = R.id.ll_s_stock;
      RCLinearLayout llSStock = ViewBindings.findChildViewById(rootView, id);
      if (llSStock == null) {
        break missingId;
      }

      id = R.id.ll_top_content;
      LinearLayout llTopContent = ViewBindings.findChildViewById(rootView, id);
      if (llTopContent == null) {
        break missingId;
      }

      id = R.id.time_share_chart_view;
      TimeShareChartView timeShareChartView = ViewBindings.findChildViewById(rootView, id);
      if (timeShareChartView == null) {
        break missingId;
      }

      id = R.id.tv_avg_price;
      DinMediumTextView tvAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPrice == null) {
        break missingId;
      }

      id = R.id.tv_detail_txt;
      TextView tvDetailTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTxt == null) {
        break missingId;
      }

      id = R.id.tv_five_txt;
      TextView tvFiveTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvFiveTxt == null) {
        break missingId;
      }

      id = R.id.tv_price;
      DinMediumTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_ratio;
      DinMediumTextView tvPriceRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRatio == null) {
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

      id = R.id.tv_time;
      DinMediumTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vw_detail_line;
      View vwDetailLine = ViewBindings.findChildViewById(rootView, id);
      if (vwDetailLine == null) {
        break missingId;
      }

      id = R.id.vw_five_line;
      View vwFiveLine = ViewBindings.findChildViewById(rootView, id);
      if (vwFiveLine == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast requires the layout root to
      // be a LinearLayout, otherwise a ClassCastException is thrown here.
      return new FragmentTimeChartBinding((LinearLayout) rootView, btCloseStock, flContentView,
          flLoadView, ivLayoutLandscape, llContent, llDetailStock, llFiveStock, llSStock,
          llTopContent, timeShareChartView, tvAvgPrice, tvDetailTxt, tvFiveTxt, tvPrice,
          tvPriceRatio, tvSPrice, tvSPriceRatio, tvSTitle, tvTime, vwDetailLine, vwFiveLine);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with some views
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
