/*
 * Wraps an inflated plate-detail screen layout in an object holding typed references to its views,
 * so callers reach them through fields instead of repeated id lookups. Either inflate method
 * inflates the layout and hands its root to bind, which looks up each required child by id in a
 * fixed order. Only if every lookup succeeds does bind call the private constructor, which stores
 * the root and the children in final fields. If any child is missing, no binding is created and a
 * NullPointerException names the first absent id, so every field a caller sees is non-null.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.marketmain.R;
import com.example.marketmain.widget.DinMediumTextView;
import com.example.marketmain.widget.DinRegularTextView;
import com.example.marketmain.widget.NoMoveViewpager;
import com.example.marketmain.widget.QuickTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.market.marketlibrary.chart.TimeShareChartView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements ViewBinding, so generic code can call getRoot on it without knowing the concrete
 * layout; instances come only from bind, directly or through inflate, because the constructor is
 * private.
 */
public final class ActivityPlateDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to RelativeLayout,
   * so the layout's root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final ConstraintLayout clStockPanel;

  @NonNull
  public final CollapsingToolbarLayout cpTopBar;

  /**
   * The three guidelines are bound like any other child: a layout missing one of them fails in
   * bind, even if callers never touch the field.
   */
  @NonNull
  public final Guideline glOneLine;

  @NonNull
  public final Guideline glThreeLine;

  @NonNull
  public final Guideline glTwoLine;

  /**
   * Holds the chart view from the market chart library found under history_time_share_chart_view;
   * the binding only stores the reference, and drawing or data loading is left to whoever holds
   * it.
   */
  @NonNull
  public final TimeShareChartView historyTimeShareChartView;

  @NonNull
  public final ImageView ivHistoryDayClose;

  @NonNull
  public final ImageView ivLayoutLandscape;

  @NonNull
  public final ImageView ivMoreStock;

  @NonNull
  public final LinearLayout llBackPop;

  @NonNull
  public final LinearLayout llHistoryTimeChart;

  @NonNull
  public final LinearLayout llNoticeList;

  /**
   * Declared as a ConstraintLayout despite its prefix; bind assigns the lookup result to this
   * type, so the layout's element under ll_stock_title must be a ConstraintLayout or a subclass.
   */
  @NonNull
  public final ConstraintLayout llStockTitle;

  @NonNull
  public final MagicIndicator miCenterTab;

  /**
   * Shares the MagicIndicator type with miCenterTab, so the two differ only by id; swapping them
   * at construction would still compile.
   */
  @NonNull
  public final MagicIndicator psLineList;

  @NonNull
  public final RelativeLayout rvStockContent;

  @NonNull
  public final QuickTextView tvAmountTen;

  @NonNull
  public final QuickTextView tvCurrentPrice;

  @NonNull
  public final TextView tvDayNext;

  @NonNull
  public final TextView tvDayPre;

  /**
   * An ImageView despite its tv prefix; code that treats it as a TextView will not compile against
   * this field.
   */
  @NonNull
  public final ImageView tvDetailsBack;

  @NonNull
  public final DinMediumTextView tvHistoryAvgPrice;

  @NonNull
  public final DinMediumTextView tvHistoryDayTime;

  @NonNull
  public final DinMediumTextView tvHistoryPrice;

  @NonNull
  public final DinMediumTextView tvHistoryPriceRatio;

  @NonNull
  public final DinMediumTextView tvHistoryTime;

  @NonNull
  public final TextView tvMaxPrice;

  @NonNull
  public final QuickTextView tvMaxPriceValue;

  @NonNull
  public final TextView tvMinPrice;

  @NonNull
  public final QuickTextView tvMinPriceValue;

  @NonNull
  public final QuickTextView tvPricePercentage;

  @NonNull
  public final QuickTextView tvPriceRise;

  @NonNull
  public final TextView tvStockAmount;

  @NonNull
  public final DinRegularTextView tvStockCode;

  @NonNull
  public final TextView tvStockForehead;

  @NonNull
  public final QuickTextView tvStockForeheadValue;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvTodayPrice;

  @NonNull
  public final QuickTextView tvTodayPriceValue;

  @NonNull
  public final QuickTextView tvTurnoverRateValue;

  @NonNull
  public final TextView tvYesterdayKey;

  @NonNull
  public final ViewPager vpNewsNotice;

  /**
   * Typed as the app's NoMoveViewpager rather than the plain ViewPager used for vpNewsNotice, so
   * the layout's element under vw_stock_content must be that class or a subclass.
   */
  @NonNull
  public final NoMoveViewpager vwStockContent;

  /**
   * Parameters are positional and several share a type (many QuickTextView, TextView and
   * DinMediumTextView), so bind must pass them in exactly this order; a swapped pair compiles and
   * silently binds one field to the wrong view.
   */
  private ActivityPlateDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CoordinatorLayout clContent,
      @NonNull ConstraintLayout clStockPanel, @NonNull CollapsingToolbarLayout cpTopBar,
      @NonNull Guideline glOneLine, @NonNull Guideline glThreeLine, @NonNull Guideline glTwoLine,
      @NonNull TimeShareChartView historyTimeShareChartView, @NonNull ImageView ivHistoryDayClose,
      @NonNull ImageView ivLayoutLandscape, @NonNull ImageView ivMoreStock,
      @NonNull LinearLayout llBackPop, @NonNull LinearLayout llHistoryTimeChart,
      @NonNull LinearLayout llNoticeList, @NonNull ConstraintLayout llStockTitle,
      @NonNull MagicIndicator miCenterTab, @NonNull MagicIndicator psLineList,
      @NonNull RelativeLayout rvStockContent, @NonNull QuickTextView tvAmountTen,
      @NonNull QuickTextView tvCurrentPrice, @NonNull TextView tvDayNext, @NonNull TextView tvDayPre,
      @NonNull ImageView tvDetailsBack, @NonNull DinMediumTextView tvHistoryAvgPrice,
      @NonNull DinMediumTextView tvHistoryDayTime, @NonNull DinMediumTextView tvHistoryPrice,
      @NonNull DinMediumTextView tvHistoryPriceRatio, @NonNull DinMediumTextView tvHistoryTime,
      @NonNull TextView tvMaxPrice, @NonNull QuickTextView tvMaxPriceValue,
      @NonNull TextView tvMinPrice, @NonNull QuickTextView tvMinPriceValue,
      @NonNull QuickTextView tvPricePercentage, @NonNull QuickTextView tvPriceRise,
      @NonNull TextView tvStockAmount, @NonNull DinRegularTextView tvStockCode,
      @NonNull TextView tvStockForehead, @NonNull QuickTextView tvStockForeheadValue,
      @NonNull TextView tvStockName, @NonNull TextView tvTodayPrice,
      @NonNull QuickTextView tvTodayPriceValue, @NonNull QuickTextView tvTurnoverRateValue,
      @NonNull TextView tvYesterdayKey, @NonNull ViewPager vpNewsNotice,
      @NonNull NoMoveViewpager vwStockContent) {
    // Each final field is assigned exactly once, straight from its argument; nothing here checks
    // for null, because bind has already ruled that out.
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.clContent = clContent;
    this.clStockPanel = clStockPanel;
    this.cpTopBar = cpTopBar;
    this.glOneLine = glOneLine;
    this.glThreeLine = glThreeLine;
    this.glTwoLine = glTwoLine;
    this.historyTimeShareChartView = historyTimeShareChartView;
    this.ivHistoryDayClose = ivHistoryDayClose;
    this.ivLayoutLandscape = ivLayoutLandscape;
    this.ivMoreStock = ivMoreStock;
    this.llBackPop = llBackPop;
    this.llHistoryTimeChart = llHistoryTimeChart;
    this.llNoticeList = llNoticeList;
    this.llStockTitle = llStockTitle;
    this.miCenterTab = miCenterTab;
    this.psLineList = psLineList;
    this.rvStockContent = rvStockContent;
    this.tvAmountTen = tvAmountTen;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvDayNext = tvDayNext;
    this.tvDayPre = tvDayPre;
    this.tvDetailsBack = tvDetailsBack;
    this.tvHistoryAvgPrice = tvHistoryAvgPrice;
    this.tvHistoryDayTime = tvHistoryDayTime;
    this.tvHistoryPrice = tvHistoryPrice;
    this.tvHistoryPriceRatio = tvHistoryPriceRatio;
    this.tvHistoryTime = tvHistoryTime;
    this.tvMaxPrice = tvMaxPrice;
    this.tvMaxPriceValue = tvMaxPriceValue;
    this.tvMinPrice = tvMinPrice;
    this.tvMinPriceValue = tvMinPriceValue;
    this.tvPricePercentage = tvPricePercentage;
    this.tvPriceRise = tvPriceRise;
    this.tvStockAmount = tvStockAmount;
    this.tvStockCode = tvStockCode;
    this.tvStockForehead = tvStockForehead;
    this.tvStockForeheadValue = tvStockForeheadValue;
    this.tvStockName = tvStockName;
    this.tvTodayPrice = tvTodayPrice;
    this.tvTodayPriceValue = tvTodayPriceValue;
    this.tvTurnoverRateValue = tvTurnoverRateValue;
    this.tvYesterdayKey = tvYesterdayKey;
    this.vpNewsNotice = vpNewsNotice;
    this.vwStockContent = vwStockContent;
  }

  /**
   * Returns the same RelativeLayout given to bind, which is the view an activity would pass to
   * setContentView or a caller would add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for inflating with no parent, for example an activity's content view.
   */
  @NonNull
  public static ActivityPlateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflater has no parent from which to build layout
    // params for the root, so the root's own layout_width and layout_height are not applied until
    // some container supplies params.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since the root is added to
   * it directly; passing true with null fails with a NullPointerException at addView.
   */
  @NonNull
  public static ActivityPlateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when the caller asked to attach, so the returned
    // view is the layout root itself rather than the parent; passing a non-null parent still lets
    // the inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.activity_plate_detail, parent, false);
    // Attaching by hand after inflation keeps the root, not the parent, as the view passed to
    // bind, which needs the RelativeLayout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout with a missing child has already been added to the
    // parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be a RelativeLayout containing every required id; on failure it
   * throws and returns nothing, so callers never get a partial binding.
   */
  @NonNull
  public static ActivityPlateDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    // The labeled block acts as a single exit for failures: each null lookup breaks out of it,
    // skipping the constructor call and falling through to the error report below, with id still
    // holding the lookup that failed.
    missingId: {
      // id is assigned before each lookup, so after a break it always names the view that could
      // not be found; the lookups follow the ids' alphabetical order, and that order decides which
      // id is reported when several are missing.
      id = R.id.appbar_layout;
      // The lookup's return type is inferred from the variable's declared type, so a view with
      // this id but an incompatible class throws ClassCastException here instead of reaching the
      // missing-id report.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.cl_content;
      CoordinatorLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_stock_panel;
      ConstraintLayout clStockPanel = ViewBindings.findChildViewById(rootView, id);
      if (clStockPanel == null) {
        break missingId;
      }

      id = R.id.cp_top_bar;
      CollapsingToolbarLayout cpTopBar = ViewBindings.findChildViewById(rootView, id);
      if (cpTopBar == null) {
        break missingId;
      }

      id = R.id.gl_one_line;
      Guideline glOneLine = ViewBindings.findChildViewById(rootView, id);
      if (glOneLine == null) {
        break missingId;
      }

      id = R.id.gl_three_line;
      Guideline glThreeLine = ViewBindings.findChildViewById(rootView, id);
      if (glThreeLine == null) {
        break missingId;
      }

      id = R.id.gl_two_line;
      Guideline glTwoLine = ViewBindings.findChildViewById(rootView, id);
      if (glTwoLine == null) {
        break missingId;
      }

      id = R.id.history_time_share_chart_view;
      // Same check as the others: if the chart view is absent, the report names
      // history_time_share_chart_view, and every lookup after it is skipped.
      TimeShareChartView historyTimeShareChartView = ViewBindings.findChildViewById(rootView, id);
      if (historyTimeShareChartView == null) {
        break missingId;
      }

      id = R.id.iv_history_day_close;
      ImageView ivHistoryDayClose = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryDayClose == null) {
        break missingId;
      }

      id = R.id.iv_layout_landscape;
      ImageView ivLayoutLandscape = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutLandscape == null) {
        break missingId;
      }

      id = R.id.iv_more_stock;
      ImageView ivMoreStock = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreStock == null) {
        break missingId;
      }

      id = R.id.ll_back_pop;
      LinearLayout llBackPop = ViewBindings.findChildViewById(rootView, id);
      if (llBackPop == null) {
        break missingId;
      }

      id = R.id.ll_history_time_chart;
      LinearLayout llHistoryTimeChart = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryTimeChart == null) {
        break missingId;
      }

      id = R.id.ll_notice_list;
      LinearLayout llNoticeList = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeList == null) {
        break missingId;
      }

      id = R.id.ll_stock_title;
      ConstraintLayout llStockTitle = ViewBindings.findChildViewById(rootView, id);
      if (llStockTitle == null) {
        break missingId;
      }

      id = R.id.mi_center_tab;
      MagicIndicator miCenterTab = ViewBindings.findChildViewById(rootView, id);
      if (miCenterTab == null) {
        break missingId;
      }

      id = R.id.ps_line_list;
      MagicIndicator psLineList = ViewBindings.findChildViewById(rootView, id);
      if (psLineList == null) {
        break missingId;
      }

      id = R.id.rv_stock_content;
      RelativeLayout rvStockContent = ViewBindings.findChildViewById(rootView, id);
      if (rvStockContent == null) {
        break missingId;
      }

      id = R.id.tv_amount_ten;
      QuickTextView tvAmountTen = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTen == null) {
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

      id = R.id.tv_day_pre;
      TextView tvDayPre = ViewBindings.findChildViewById(rootView, id);
      if (tvDayPre == null) {
        break missingId;
      }

      id = R.id.tv_details_back;
      // Typed as ImageView to match its field, so a TextView placed under tv_details_back would
      // throw a ClassCastException here rather than the missing-view error.
      ImageView tvDetailsBack = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsBack == null) {
        break missingId;
      }

      id = R.id.tv_history_avg_price;
      DinMediumTextView tvHistoryAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryAvgPrice == null) {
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

      id = R.id.tv_max_price;
      TextView tvMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPrice == null) {
        break missingId;
      }

      id = R.id.tv_max_price_value;
      QuickTextView tvMaxPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_min_price;
      TextView tvMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPrice == null) {
        break missingId;
      }

      id = R.id.tv_min_price_value;
      QuickTextView tvMinPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_price_percentage;
      QuickTextView tvPricePercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePercentage == null) {
        break missingId;
      }

      id = R.id.tv_price_rise;
      QuickTextView tvPriceRise = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRise == null) {
        break missingId;
      }

      id = R.id.tv_stock_amount;
      TextView tvStockAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvStockAmount == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      DinRegularTextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_forehead;
      TextView tvStockForehead = ViewBindings.findChildViewById(rootView, id);
      if (tvStockForehead == null) {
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

      id = R.id.tv_today_price;
      TextView tvTodayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPrice == null) {
        break missingId;
      }

      id = R.id.tv_today_price_value;
      QuickTextView tvTodayPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_turnover_rate_value;
      QuickTextView tvTurnoverRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnoverRateValue == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_key;
      TextView tvYesterdayKey = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayKey == null) {
        break missingId;
      }

      id = R.id.vp_news_notice;
      ViewPager vpNewsNotice = ViewBindings.findChildViewById(rootView, id);
      if (vpNewsNotice == null) {
        break missingId;
      }

      // Last lookup; passing this check means every required child was found, and only then does
      // control reach the constructor call.
      id = R.id.vw_stock_content;
      NoMoveViewpager vwStockContent = ViewBindings.findChildViewById(rootView, id);
      if (vwStockContent == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only at this point, so a root of another type fails
      // with ClassCastException only after all child lookups have succeeded.
      return new ActivityPlateDetailBinding((RelativeLayout) rootView, appbarLayout, clContent,
          clStockPanel, cpTopBar, glOneLine, glThreeLine, glTwoLine, historyTimeShareChartView,
          ivHistoryDayClose, ivLayoutLandscape, ivMoreStock, llBackPop, llHistoryTimeChart,
          llNoticeList, llStockTitle, miCenterTab, psLineList, rvStockContent, tvAmountTen,
          tvCurrentPrice, tvDayNext, tvDayPre, tvDetailsBack, tvHistoryAvgPrice, tvHistoryDayTime,
          tvHistoryPrice, tvHistoryPriceRatio, tvHistoryTime, tvMaxPrice, tvMaxPriceValue,
          tvMinPrice, tvMinPriceValue, tvPricePercentage, tvPriceRise, tvStockAmount, tvStockCode,
          tvStockForehead, tvStockForeheadValue, tvStockName, tvTodayPrice, tvTodayPriceValue,
          tvTurnoverRateValue, tvYesterdayKey, vpNewsNotice, vwStockContent);
    }
    // Reached only through a break; for example, if appbar_layout is found but cl_content is not,
    // id equals R.id.cl_content and getResourceName gives a name of the form
    // package:id/cl_content.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so a layout and binding that
    // disagree show up in one message naming the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
