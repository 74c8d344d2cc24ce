/*
 * Holds typed references to the views of the activity_plate_detail_l layout, so callers reach them
 * as fields instead of searching the tree themselves. Control enters through an inflate overload,
 * which builds the view tree and hands it to bind, or through bind directly with a tree built
 * elsewhere. bind looks up each required child by id in a fixed order and calls the private
 * constructor only once every lookup has succeeded, so a returned instance has no null fields. If
 * any lookup fails, no instance is made and a NullPointerException names the first id that was not
 * found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.DinMediumTextView;
import com.example.marketmain.widget.DinRegularTextView;
import com.example.marketmain.widget.NoMoveViewpager;
import com.example.marketmain.widget.QuickTextView;
import com.market.marketlibrary.chart.TimeShareChartView;
import com.rentetia.lib.util.roundcorners.RCTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Instances come only from the static factories below, because the constructor is private.
 */
public final class ActivityPlateDetailLBinding implements ViewBinding {
  /**
   * The view tree's root, returned by getRoot; bind stores this same object in llContentView, so
   * the two fields refer to one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once from the bound tree; to reach a different tree,
   * call bind or inflate again to get a new instance.
   */
  @NonNull
  public final TimeShareChartView historyTimeShareChartView;

  @NonNull
  public final ImageView ivCloseH;

  /**
   * Unlike the other fields, this is not found by id: bind casts the root view itself into it, so
   * it can never be the cause of a missing-view error.
   */
  @NonNull
  public final LinearLayout llContentView;

  @NonNull
  public final LinearLayout llHistoryTimeChart;

  @NonNull
  public final LinearLayout llStockTitle;

  @NonNull
  public final MagicIndicator psLineList;

  @NonNull
  public final TextView tvChangeHandValue;

  @NonNull
  public final TextView tvCirculationMarketValue;

  @NonNull
  public final QuickTextView tvCurrentPrice;

  @NonNull
  public final TextView tvDayNext;

  @NonNull
  public final TextView tvDayPre;

  @NonNull
  public final DinMediumTextView tvHistoryAvgPrice;

  @NonNull
  public final RCTextView tvHistoryDayClose;

  @NonNull
  public final DinMediumTextView tvHistoryDayTime;

  @NonNull
  public final DinMediumTextView tvHistoryPrice;

  @NonNull
  public final DinMediumTextView tvHistoryPriceRatio;

  @NonNull
  public final DinMediumTextView tvHistoryTime;

  @NonNull
  public final TextView tvMarketValue;

  @NonNull
  public final TextView tvMaxPriceKey;

  @NonNull
  public final TextView tvMaxPriceValue;

  @NonNull
  public final TextView tvMinPriceKey;

  @NonNull
  public final TextView tvMinPriceValue;

  @NonNull
  public final TextView tvOpenPrice;

  @NonNull
  public final TextView tvPBValue;

  @NonNull
  public final TextView tvPEValue;

  @NonNull
  public final TextView tvPricePercentage;

  @NonNull
  public final TextView tvPriceRise;

  @NonNull
  public final DinRegularTextView tvStockCode;

  @NonNull
  public final QuickTextView tvStockForeheadValue;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvTodayOpenKey;

  @NonNull
  public final TextView tvTradeAmount;

  @NonNull
  public final TextView tvTradeVolumeValue;

  @NonNull
  public final NoMoveViewpager vwStockContent;

  /**
   * Only bind calls this, after every lookup has returned a view, so each argument is non-null;
   * the arguments are stored unchanged in the fields of the same name.
   */
  private ActivityPlateDetailLBinding(@NonNull LinearLayout rootView,
      @NonNull TimeShareChartView historyTimeShareChartView, @NonNull ImageView ivCloseH,
      @NonNull LinearLayout llContentView, @NonNull LinearLayout llHistoryTimeChart,
      @NonNull LinearLayout llStockTitle, @NonNull MagicIndicator psLineList,
      @NonNull TextView tvChangeHandValue, @NonNull TextView tvCirculationMarketValue,
      @NonNull QuickTextView tvCurrentPrice, @NonNull TextView tvDayNext,
      @NonNull TextView tvDayPre, @NonNull DinMediumTextView tvHistoryAvgPrice,
      @NonNull RCTextView tvHistoryDayClose, @NonNull DinMediumTextView tvHistoryDayTime,
      @NonNull DinMediumTextView tvHistoryPrice, @NonNull DinMediumTextView tvHistoryPriceRatio,
      @NonNull DinMediumTextView tvHistoryTime, @NonNull TextView tvMarketValue,
      @NonNull TextView tvMaxPriceKey, @NonNull TextView tvMaxPriceValue,
      @NonNull TextView tvMinPriceKey, @NonNull TextView tvMinPriceValue,
      @NonNull TextView tvOpenPrice, @NonNull TextView tvPBValue, @NonNull TextView tvPEValue,
      @NonNull TextView tvPricePercentage, @NonNull TextView tvPriceRise,
      @NonNull DinRegularTextView tvStockCode, @NonNull QuickTextView tvStockForeheadValue,
      @NonNull TextView tvStockName, @NonNull TextView tvTodayOpenKey,
      @NonNull TextView tvTradeAmount, @NonNull TextView tvTradeVolumeValue,
      @NonNull NoMoveViewpager vwStockContent) {
    this.rootView = rootView;
    this.historyTimeShareChartView = historyTimeShareChartView;
    this.ivCloseH = ivCloseH;
    this.llContentView = llContentView;
    this.llHistoryTimeChart = llHistoryTimeChart;
    this.llStockTitle = llStockTitle;
    this.psLineList = psLineList;
    this.tvChangeHandValue = tvChangeHandValue;
    this.tvCirculationMarketValue = tvCirculationMarketValue;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvDayNext = tvDayNext;
    this.tvDayPre = tvDayPre;
    this.tvHistoryAvgPrice = tvHistoryAvgPrice;
    this.tvHistoryDayClose = tvHistoryDayClose;
    this.tvHistoryDayTime = tvHistoryDayTime;
    this.tvHistoryPrice = tvHistoryPrice;
    this.tvHistoryPriceRatio = tvHistoryPriceRatio;
    this.tvHistoryTime = tvHistoryTime;
    this.tvMarketValue = tvMarketValue;
    this.tvMaxPriceKey = tvMaxPriceKey;
    this.tvMaxPriceValue = tvMaxPriceValue;
    this.tvMinPriceKey = tvMinPriceKey;
    this.tvMinPriceValue = tvMinPriceValue;
    this.tvOpenPrice = tvOpenPrice;
    this.tvPBValue = tvPBValue;
    this.tvPEValue = tvPEValue;
    this.tvPricePercentage = tvPricePercentage;
    this.tvPriceRise = tvPriceRise;
    this.tvStockCode = tvStockCode;
    this.tvStockForeheadValue = tvStockForeheadValue;
    this.tvStockName = tvStockName;
    this.tvTodayOpenKey = tvTodayOpenKey;
    this.tvTradeAmount = tvTradeAmount;
    this.tvTradeVolumeValue = tvTradeVolumeValue;
    this.vwStockContent = vwStockContent;
  }

  /**
   * Overrides ViewBinding's root accessor with the narrower LinearLayout type, so callers can use
   * LinearLayout methods on the result without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater does not apply the layout parameters of the layout's root
   * element, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityPlateDetailLBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static ActivityPlateDetailLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment so that inflate returns the layout root rather than
    // parent; parent, when given, only supplies layout parameters for that root, and the attach is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_plate_detail_l, parent, false);
    if (attachToParent) {
      // Runs before bind, so the view is already inside parent even if bind then throws for a
      // missing child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree built elsewhere; rootView must be a LinearLayout, since it is cast to one, and
   * every required id must exist beneath it, otherwise an exception is thrown and nothing is
   * returned.
   */
  @NonNull
  public static ActivityPlateDetailLBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // A labeled block used as a single failure exit: any null lookup breaks to the error code
    // after the block, and only a run where every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.history_time_share_chart_view;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches; the result is cast to the declared type, so
      // a view of another type under this id raises ClassCastException here.
      TimeShareChartView historyTimeShareChartView = ViewBindings.findChildViewById(rootView, id);
      if (historyTimeShareChartView == null) {
        break missingId;
      }

      id = R.id.iv_close_h;
      ImageView ivCloseH = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseH == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById never matches rootView itself; this is
      // also why the root shows up in two fields.
      LinearLayout llContentView = (LinearLayout) rootView;

      id = R.id.ll_history_time_chart;
      LinearLayout llHistoryTimeChart = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryTimeChart == null) {
        break missingId;
      }

      id = R.id.ll_stock_title;
      LinearLayout llStockTitle = ViewBindings.findChildViewById(rootView, id);
      if (llStockTitle == null) {
        break missingId;
      }

      id = R.id.ps_line_list;
      MagicIndicator psLineList = ViewBindings.findChildViewById(rootView, id);
      if (psLineList == null) {
        break missingId;
      }

      id = R.id.tv_change_hand_value;
      TextView tvChangeHandValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeHandValue == null) {
        break missingId;
      }

      id = R.id.tv_circulation_market_value;
      TextView tvCirculationMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCirculationMarketValue == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      QuickTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_day_next;
      TextView tvDayNext = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNext == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, not in layout order, so when several
      // views are missing the error names the first in this order; for example, with both
      // tv_day_pre and tv_stock_name absent, tv_day_pre is reported.
      id = R.id.tv_day_pre;
      TextView tvDayPre = ViewBindings.findChildViewById(rootView, id);
      if (tvDayPre == null) {
        break missingId;
      }

      id = R.id.tv_history_avg_price;
      DinMediumTextView tvHistoryAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryAvgPrice == null) {
        break missingId;
      }

      id = R.id.tv_history_day_close;
      RCTextView tvHistoryDayClose = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDayClose == null) {
        break missingId;
      }

      id = R.id.tv_history_day_time;
      DinMediumTextView tvHistoryDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDayTime == null) {
        break missingId;
      }

      id = R.id.tv_history_price;
      DinMediumTextView tvHistoryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryPrice == null) {
        break missingId;
      }

      id = R.id.tv_history_price_ratio;
      DinMediumTextView tvHistoryPriceRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryPriceRatio == null) {
        break missingId;
      }

      id = R.id.tv_history_time;
      DinMediumTextView tvHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTime == null) {
        break missingId;
      }

      id = R.id.tv_market_value;
      TextView tvMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketValue == null) {
        break missingId;
      }

      id = R.id.tv_max_price_key;
      TextView tvMaxPriceKey = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPriceKey == null) {
        break missingId;
      }

      id = R.id.tv_max_price_value;
      TextView tvMaxPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_min_price_key;
      TextView tvMinPriceKey = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPriceKey == null) {
        break missingId;
      }

      id = R.id.tv_min_price_value;
      TextView tvMinPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_open_price;
      TextView tvOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPrice == null) {
        break missingId;
      }

      id = R.id.tv_PB_value;
      TextView tvPBValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPBValue == null) {
        break missingId;
      }

      id = R.id.tv_PE_value;
      TextView tvPEValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPEValue == null) {
        break missingId;
      }

      id = R.id.tv_price_percentage;
      TextView tvPricePercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePercentage == null) {
        break missingId;
      }

      id = R.id.tv_price_rise;
      TextView tvPriceRise = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRise == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      DinRegularTextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_forehead_value;
      QuickTextView tvStockForeheadValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStockForeheadValue == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_today_open_key;
      TextView tvTodayOpenKey = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayOpenKey == null) {
        break missingId;
      }

      id = R.id.tv_trade_amount;
      TextView tvTradeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeAmount == null) {
        break missingId;
      }

      id = R.id.tv_trade_volume_value;
      TextView tvTradeVolumeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeVolumeValue == null) {
        break missingId;
      }

      id = R.id.vw_stock_content;
      NoMoveViewpager vwStockContent = ViewBindings.findChildViewById(rootView, id);
      if (vwStockContent == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; rootView is cast again here and passed alongside
      // llContentView, which is the same object.
      return new ActivityPlateDetailLBinding((LinearLayout) rootView, historyTimeShareChartView,
          ivCloseH, llContentView, llHistoryTimeChart, llStockTitle, psLineList, tvChangeHandValue,
          tvCirculationMarketValue, tvCurrentPrice, tvDayNext, tvDayPre, tvHistoryAvgPrice,
          tvHistoryDayClose, tvHistoryDayTime, tvHistoryPrice, tvHistoryPriceRatio, tvHistoryTime,
          tvMarketValue, tvMaxPriceKey, tvMaxPriceValue, tvMinPriceKey, tvMinPriceValue,
          tvOpenPrice, tvPBValue, tvPEValue, tvPricePercentage, tvPriceRise, tvStockCode,
          tvStockForeheadValue, tvStockName, tvTodayOpenKey, tvTradeAmount, tvTradeVolumeValue,
          vwStockContent);
    }
    // Reached only through a break, with id left at the failed lookup; getResourceName turns it
    // into a name of the form package:id/entry, for example ending in id/tv_day_pre when that view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
