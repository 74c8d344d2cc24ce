/*
 * Wraps the frgment_market_main layout in an object with one typed field per child view. bind()
 * looks up each required child by id in a fixed order and passes the results to the private
 * constructor, which stores them in public final fields. Both inflate overloads inflate the layout
 * and then delegate to bind(), so every entry point ends in the same lookups. The root must be a
 * SmartRefreshLayout, and it is held both as the private root and as srLayoutRefresh. If any
 * looked-up child is absent, no instance is built and a NullPointerException naming that id is
 * thrown instead.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.marketmain.R;
import com.example.marketmain.widget.CircleProgressView;
import com.example.marketmain.widget.QuickTextView;
import com.example.marketmain.widget.RiseAndFallView;
import com.example.marketmain.widget.chart.PanelChangeTrendChartView;
import com.example.marketmain.widget.circleIndicator.CircleIndicator4;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Instances come only from bind(), directly or through inflate(), so every field is set once,
 * before any caller can see the object.
 */
public final class FrgmentMarketMainBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same object as srLayoutRefresh, so changes made through
   * either reference affect one view.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CircleIndicator4 ciStockIndicator;

  @NonNull
  public final CircleProgressView cpMarketHot;

  /**
   * Holds a nested binding rather than a view: bind() finds the included child by id and wraps it
   * with LayoutMarketTitleBinding.bind(), so views inside that part of the layout are reached
   * through this object's own fields.
   */
  @NonNull
  public final LayoutMarketTitleBinding ilTopTitle;

  @NonNull
  public final Layer layer3;

  @NonNull
  public final Layer layer4;

  @NonNull
  public final Layer layer5;

  @NonNull
  public final LinearLayout llChangeReader;

  @NonNull
  public final LinearLayout llChangeReaderNull;

  @NonNull
  public final MagicIndicator miTopTab;

  @NonNull
  public final PanelChangeTrendChartView ptcChartView;

  @NonNull
  public final RiseAndFallView rfUpChart;

  @NonNull
  public final RecyclerView rvChangeReader;

  @NonNull
  public final RecyclerView rvMenuList;

  @NonNull
  public final RecyclerView rvRankList;

  @NonNull
  public final RecyclerView rvRankStock;

  @NonNull
  public final RecyclerView rvStockIndex;

  /**
   * Kept as plain View, so only View methods are available here; a more specific widget needs a
   * cast at the call site.
   */
  @NonNull
  public final View spaceMarketHot;

  /**
   * This is the androidx.legacy Space class, not android.widget.Space; the import decides which
   * one the lookup is cast to.
   */
  @NonNull
  public final Space spaceMarketLine;

  @NonNull
  public final View spaceSuccessRate;

  @NonNull
  public final View spaceYesterdayRate;

  /**
   * Not looked up by id: bind() sets it by casting the root, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final SmartRefreshLayout srLayoutRefresh;

  @NonNull
  public final TextView tvChangeReader;

  @NonNull
  public final TextView tvDailyAnalyze;

  @NonNull
  public final com.example.marketmain.widget.DinMediumTextView tvDownCount;

  @NonNull
  public final TextView tvHighRate;

  @NonNull
  public final TextView tvHighRateValue;

  @NonNull
  public final TextView tvOpenPlate;

  @NonNull
  public final TextView tvOpenRateValue;

  @NonNull
  public final TextView tvPlateSuccess;

  @NonNull
  public final TextView tvProfitRate;

  @NonNull
  public final TextView tvProfitRateValue;

  @NonNull
  public final TextView tvStockRank;

  @NonNull
  public final QuickTextView tvSuccessRate;

  @NonNull
  public final TextView tvTwoTrade;

  /**
   * Its id is tv_two_trade_Value with a capital V, so a renamed or lower-cased id in the layout
   * would make bind() fail on this lookup.
   */
  @NonNull
  public final QuickTextView tvTwoTradeValue;

  @NonNull
  public final com.example.marketmain.widget.DinMediumTextView tvUpCount;

  @NonNull
  public final TextView tvUpRate;

  @NonNull
  public final TextView tvUpRateValue;

  @NonNull
  public final QuickTextView tvYesterdayRate;

  @NonNull
  public final TextView tvYesterdayUpRate;

  @NonNull
  public final ViewPager2 vw2AnalyzePager;

  @NonNull
  public final View vwChangeLine;

  @NonNull
  public final View vwWebLine;

  /**
   * Only stores references and does no lookups or checks. Many parameters share a type (TextView,
   * View, RecyclerView), so the argument order in bind() must match this list exactly; swapping
   * two of them still compiles but binds the wrong views.
   */
  private FrgmentMarketMainBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CircleIndicator4 ciStockIndicator, @NonNull CircleProgressView cpMarketHot,
      @NonNull LayoutMarketTitleBinding ilTopTitle, @NonNull Layer layer3, @NonNull Layer layer4,
      @NonNull Layer layer5, @NonNull LinearLayout llChangeReader,
      @NonNull LinearLayout llChangeReaderNull, @NonNull MagicIndicator miTopTab,
      @NonNull PanelChangeTrendChartView ptcChartView, @NonNull RiseAndFallView rfUpChart,
      @NonNull RecyclerView rvChangeReader, @NonNull RecyclerView rvMenuList,
      @NonNull RecyclerView rvRankList, @NonNull RecyclerView rvRankStock,
      @NonNull RecyclerView rvStockIndex, @NonNull View spaceMarketHot,
      @NonNull Space spaceMarketLine, @NonNull View spaceSuccessRate,
      @NonNull View spaceYesterdayRate, @NonNull SmartRefreshLayout srLayoutRefresh,
      @NonNull TextView tvChangeReader, @NonNull TextView tvDailyAnalyze,
      @NonNull com.example.marketmain.widget.DinMediumTextView tvDownCount,
      @NonNull TextView tvHighRate, @NonNull TextView tvHighRateValue,
      @NonNull TextView tvOpenPlate, @NonNull TextView tvOpenRateValue,
      @NonNull TextView tvPlateSuccess, @NonNull TextView tvProfitRate,
      @NonNull TextView tvProfitRateValue, @NonNull TextView tvStockRank,
      @NonNull QuickTextView tvSuccessRate, @NonNull TextView tvTwoTrade,
      @NonNull QuickTextView tvTwoTradeValue,
      @NonNull com.example.marketmain.widget.DinMediumTextView tvUpCount,
      @NonNull TextView tvUpRate, @NonNull TextView tvUpRateValue,
      @NonNull QuickTextView tvYesterdayRate, @NonNull TextView tvYesterdayUpRate,
      @NonNull ViewPager2 vw2AnalyzePager, @NonNull View vwChangeLine,
      @NonNull View vwWebLine) {
    this.rootView = rootView;
    this.ciStockIndicator = ciStockIndicator;
    this.cpMarketHot = cpMarketHot;
    this.ilTopTitle = ilTopTitle;
    this.layer3 = layer3;
    this.layer4 = layer4;
    this.layer5 = layer5;
    this.llChangeReader = llChangeReader;
    this.llChangeReaderNull = llChangeReaderNull;
    this.miTopTab = miTopTab;
    this.ptcChartView = ptcChartView;
    this.rfUpChart = rfUpChart;
    this.rvChangeReader = rvChangeReader;
    this.rvMenuList = rvMenuList;
    this.rvRankList = rvRankList;
    this.rvRankStock = rvRankStock;
    this.rvStockIndex = rvStockIndex;
    this.spaceMarketHot = spaceMarketHot;
    this.spaceMarketLine = spaceMarketLine;
    this.spaceSuccessRate = spaceSuccessRate;
    this.spaceYesterdayRate = spaceYesterdayRate;
    this.srLayoutRefresh = srLayoutRefresh;
    this.tvChangeReader = tvChangeReader;
    this.tvDailyAnalyze = tvDailyAnalyze;
    this.tvDownCount = tvDownCount;
    this.tvHighRate = tvHighRate;
    this.tvHighRateValue = tvHighRateValue;
    this.tvOpenPlate = tvOpenPlate;
    this.tvOpenRateValue = tvOpenRateValue;
    this.tvPlateSuccess = tvPlateSuccess;
    this.tvProfitRate = tvProfitRate;
    this.tvProfitRateValue = tvProfitRateValue;
    this.tvStockRank = tvStockRank;
    this.tvSuccessRate = tvSuccessRate;
    this.tvTwoTrade = tvTwoTrade;
    this.tvTwoTradeValue = tvTwoTradeValue;
    this.tvUpCount = tvUpCount;
    this.tvUpRate = tvUpRate;
    this.tvUpRateValue = tvUpRateValue;
    this.tvYesterdayRate = tvYesterdayRate;
    this.tvYesterdayUpRate = tvYesterdayUpRate;
    this.vw2AnalyzePager = vw2AnalyzePager;
    this.vwChangeLine = vwChangeLine;
    this.vwWebLine = vwWebLine;
  }

  /**
   * Returns the view the layout was inflated into, which is the one to hand to a fragment or
   * container.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * until someone adds it to one.
   */
  @NonNull
  public static FrgmentMarketMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added with
   * parent.addView() after inflation.
   */
  @NonNull
  public static FrgmentMarketMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params suited to that
    // parent without adding the view yet; adding happens only in the step below.
    View root = inflater.inflate(R.layout.frgment_market_main, parent, false);
    // Attaching here instead of in the inflater keeps bind() working on the layout's own root
    // rather than on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout: it is cast to SmartRefreshLayout, so any other root type
   * fails with ClassCastException. Each child is found with ViewBindings.findChildViewById, which
   * searches below the root, and the result is cast to the declared local type, so a view of
   * another class under the same id also throws ClassCastException.
   */
  @NonNull
  public static FrgmentMarketMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first writes its id into id, then breaks out on null; so if rv_menu_list is
    // absent, the loop stops with id holding R.id.rv_menu_list, and none of the lookups after it
    // run.
    missingId: {
      id = R.id.ci_stock_indicator;
      CircleIndicator4 ciStockIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ciStockIndicator == null) {
        break missingId;
      }

      id = R.id.cp_market_hot;
      CircleProgressView cpMarketHot = ViewBindings.findChildViewById(rootView, id);
      if (cpMarketHot == null) {
        break missingId;
      }

      id = R.id.il_top_title;
      // The included title layout is first fetched as a plain View so its presence can be checked
      // like the other children before it is wrapped.
      View ilTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (ilTopTitle == null) {
        break missingId;
      }
      // Wrapping happens only after the null check passes, so LayoutMarketTitleBinding.bind()
      // never receives a null view from here.
      LayoutMarketTitleBinding binding_ilTopTitle = LayoutMarketTitleBinding.bind(ilTopTitle);

      id = R.id.layer3;
      Layer layer3 = ViewBindings.findChildViewById(rootView, id);
      if (layer3 == null) {
        break missingId;
      }

      id = R.id.layer4;
      Layer layer4 = ViewBindings.findChildViewById(rootView, id);
      if (layer4 == null) {
        break missingId;
      }

      id = R.id.layer5;
      Layer layer5 = ViewBindings.findChildViewById(rootView, id);
      if (layer5 == null) {
        break missingId;
      }

      id = R.id.ll_change_reader;
      LinearLayout llChangeReader = ViewBindings.findChildViewById(rootView, id);
      if (llChangeReader == null) {
        break missingId;
      }

      id = R.id.ll_change_reader_null;
      LinearLayout llChangeReaderNull = ViewBindings.findChildViewById(rootView, id);
      if (llChangeReaderNull == null) {
        break missingId;
      }

      id = R.id.mi_top_tab;
      MagicIndicator miTopTab = ViewBindings.findChildViewById(rootView, id);
      if (miTopTab == null) {
        break missingId;
      }

      id = R.id.ptc_chart_view;
      PanelChangeTrendChartView ptcChartView = ViewBindings.findChildViewById(rootView, id);
      if (ptcChartView == null) {
        break missingId;
      }

      id = R.id.rf_up_chart;
      RiseAndFallView rfUpChart = ViewBindings.findChildViewById(rootView, id);
      if (rfUpChart == null) {
        break missingId;
      }

      id = R.id.rv_change_reader;
      RecyclerView rvChangeReader = ViewBindings.findChildViewById(rootView, id);
      if (rvChangeReader == null) {
        break missingId;
      }

      id = R.id.rv_menu_list;
      RecyclerView rvMenuList = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuList == null) {
        break missingId;
      }

      id = R.id.rv_rank_list;
      RecyclerView rvRankList = ViewBindings.findChildViewById(rootView, id);
      if (rvRankList == null) {
        break missingId;
      }

      id = R.id.rv_rank_stock;
      RecyclerView rvRankStock = ViewBindings.findChildViewById(rootView, id);
      if (rvRankStock == null) {
        break missingId;
      }

      id = R.id.rv_stock_index;
      RecyclerView rvStockIndex = ViewBindings.findChildViewById(rootView, id);
      if (rvStockIndex == null) {
        break missingId;
      }

      id = R.id.space_market_hot;
      View spaceMarketHot = ViewBindings.findChildViewById(rootView, id);
      if (spaceMarketHot == null) {
        break missingId;
      }

      id = R.id.space_market_line;
      Space spaceMarketLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceMarketLine == null) {
        break missingId;
      }

      id = R.id.space_success_rate;
      View spaceSuccessRate = ViewBindings.findChildViewById(rootView, id);
      if (spaceSuccessRate == null) {
        break missingId;
      }

      id = R.id.space_yesterday_rate;
      View spaceYesterdayRate = ViewBindings.findChildViewById(rootView, id);
      if (spaceYesterdayRate == null) {
        break missingId;
      }

      // No id lookup or null check here; the root itself fills this field, and the cast fails if
      // the root is not a SmartRefreshLayout.
      SmartRefreshLayout srLayoutRefresh = (SmartRefreshLayout) rootView;

      id = R.id.tv_change_reader;
      TextView tvChangeReader = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeReader == null) {
        break missingId;
      }

      id = R.id.tv_daily_analyze;
      TextView tvDailyAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyAnalyze == null) {
        break missingId;
      }

      id = R.id.tv_down_count;
      // DinMediumTextView is written with its full package name because it is not imported.
      com.example.marketmain.widget.DinMediumTextView tvDownCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDownCount == null) {
        break missingId;
      }

      id = R.id.tv_high_rate;
      TextView tvHighRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHighRate == null) {
        break missingId;
      }

      id = R.id.tv_high_rate_value;
      TextView tvHighRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHighRateValue == null) {
        break missingId;
      }

      id = R.id.tv_open_plate;
      TextView tvOpenPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPlate == null) {
        break missingId;
      }

      id = R.id.tv_open_rate_value;
      TextView tvOpenRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenRateValue == null) {
        break missingId;
      }

      id = R.id.tv_plate_success;
      TextView tvPlateSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateSuccess == null) {
        break missingId;
      }

      id = R.id.tv_profit_rate;
      TextView tvProfitRate = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitRate == null) {
        break missingId;
      }

      id = R.id.tv_profit_rate_value;
      TextView tvProfitRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitRateValue == null) {
        break missingId;
      }

      id = R.id.tv_stock_rank;
      TextView tvStockRank = ViewBindings.findChildViewById(rootView, id);
      if (tvStockRank == null) {
        break missingId;
      }

      id = R.id.tv_success_rate;
      QuickTextView tvSuccessRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessRate == null) {
        break missingId;
      }

      id = R.id.tv_two_trade;
      TextView tvTwoTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoTrade == null) {
        break missingId;
      }

      id = R.id.tv_two_trade_Value;
      QuickTextView tvTwoTradeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoTradeValue == null) {
        break missingId;
      }

      id = R.id.tv_up_count;
      com.example.marketmain.widget.DinMediumTextView tvUpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUpCount == null) {
        break missingId;
      }

      id = R.id.tv_up_rate;
      TextView tvUpRate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpRate == null) {
        break missingId;
      }

      id = R.id.tv_up_rate_value;
      TextView tvUpRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUpRateValue == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_rate;
      QuickTextView tvYesterdayRate = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayRate == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_up_rate;
      TextView tvYesterdayUpRate = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayUpRate == null) {
        break missingId;
      }

      id = R.id.vw2_analyze_pager;
      ViewPager2 vw2AnalyzePager = ViewBindings.findChildViewById(rootView, id);
      if (vw2AnalyzePager == null) {
        break missingId;
      }

      id = R.id.vw_change_line;
      View vwChangeLine = ViewBindings.findChildViewById(rootView, id);
      if (vwChangeLine == null) {
        break missingId;
      }

      id = R.id.vw_web_line;
      View vwWebLine = ViewBindings.findChildViewById(rootView, id);
      if (vwWebLine == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view, so no argument passed to the
      // constructor is null.
      return new FrgmentMarketMainBinding((SmartRefreshLayout) rootView, ciStockIndicator,
          cpMarketHot, binding_ilTopTitle, layer3, layer4, layer5, llChangeReader,
          llChangeReaderNull, miTopTab, ptcChartView, rfUpChart, rvChangeReader, rvMenuList,
          rvRankList, rvRankStock, rvStockIndex, spaceMarketHot, spaceMarketLine,
          spaceSuccessRate, spaceYesterdayRate, srLayoutRefresh, tvChangeReader, tvDailyAnalyze,
          tvDownCount, tvHighRate, tvHighRateValue, tvOpenPlate, tvOpenRateValue, tvPlateSuccess,
          tvProfitRate, tvProfitRateValue, tvStockRank, tvSuccessRate, tvTwoTrade,
          tvTwoTradeValue, tvUpCount, tvUpRate, tvUpRateValue, tvYesterdayRate, tvYesterdayUpRate,
          vw2AnalyzePager, vwChangeLine, vwWebLine);
    }
    // Runs only after a break; getResourceName turns the numeric id into its resource name so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning a partly filled binding, so callers never see
    // an instance with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
