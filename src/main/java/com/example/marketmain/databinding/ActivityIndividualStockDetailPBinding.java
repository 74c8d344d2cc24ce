/*
 * Binds the views of the activity_individual_stock_detail_p layout to typed final fields, so
 * callers can reach each one without repeated lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind can also be called directly on a view inflated elsewhere. It searches
 * the root's descendants for 64 ids in a fixed order, takes the root itself as llContentView, and
 * hands everything to the private constructor. The first id that is not found stops the search and
 * becomes a NullPointerException that names the id. A returned binding therefore holds a non-null
 * reference in every field. The object only keeps references: it never inflates again or refreshes
 * them, so views that are later replaced in the hierarchy are not reflected here.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.marketmain.R;
import com.example.marketmain.widget.CatchTryViewPager;
import com.example.marketmain.widget.DinMediumTextView;
import com.example.marketmain.widget.DinRegularTextView;
import com.example.marketmain.widget.StockInfoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lihang.ShadowLayout;
import com.market.marketlibrary.chart.TimeShareChartView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Satisfies the ViewBinding contract with the narrower ConstraintLayout return type for getRoot.
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private and nothing else calls it.
 */
public final class ActivityIndividualStockDetailPBinding implements ViewBinding {
  /**
   * Holds the inflated or supplied root and is exposed only through getRoot. bind casts the root
   * to ConstraintLayout, so a root of any other class fails with ClassCastException during binding
   * and never reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView btSetup;

  @NonNull
  public final Button btn47;

  @NonNull
  public final Button btn60;

  @NonNull
  public final ConstraintLayout clIndexPanel;

  @NonNull
  public final ConstraintLayout clStockDetail;

  @NonNull
  public final CollapsingToolbarLayout cpTopBar;

  /**
   * The three Guideline fields are ConstraintLayout helper views that draw nothing. They are still
   * bound like any other view, so each must exist as a descendant of the root or bind fails.
   */
  @NonNull
  public final Guideline glOneLine;

  @NonNull
  public final Guideline glThreeLine;

  @NonNull
  public final Guideline glTwoLine;

  @NonNull
  public final TimeShareChartView historyTimeShareChartView;

  @NonNull
  public final ImageView ivChangeSkin;

  @NonNull
  public final ImageView ivHistoryDayClose;

  @NonNull
  public final ImageView ivIndexAtt;

  @NonNull
  public final ImageView ivLeftStock;

  @NonNull
  public final ImageView ivMoreStock;

  @NonNull
  public final ImageView ivMoreUnfold;

  @NonNull
  public final ImageView ivRightStock;

  /**
   * Layer is a ConstraintLayout helper that refers to other views by id. This field holds the
   * helper view itself, not the views it groups.
   */
  @NonNull
  public final Layer layerStockPanel;

  @NonNull
  public final LinearLayout llBackPop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomPanel;

  @NonNull
  public final LinearLayout llBottomZf;

  /**
   * Not looked up by id. bind assigns the root itself here, so this field and getRoot() return the
   * same object despite the ll prefix.
   */
  @NonNull
  public final ConstraintLayout llContentView;

  @NonNull
  public final LinearLayout llEarlyWarning;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final LinearLayout llHistoryTimeChart;

  @NonNull
  public final LinearLayout llIndexMethod;

  @NonNull
  public final LinearLayout llNoticeList;

  @NonNull
  public final LinearLayout llTradeQuery;

  @NonNull
  public final LinearLayout llTradeZg;

  /**
   * Two MagicIndicator fields are bound from different ids, magic_indicator and
   * magic_stock_manger, and are separate instances. Nothing in this class connects either one to a
   * pager.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MagicIndicator magicStockManger;

  @NonNull
  public final RecyclerView rvIndexMethod;

  @NonNull
  public final ShadowLayout slTemp;

  /**
   * The four Space fields draw nothing but are required like every other field; removing one from
   * the layout makes bind throw.
   */
  @NonNull
  public final Space spCenterLine;

  @NonNull
  public final Space spStartLine;

  @NonNull
  public final Space spTopCenter;

  @NonNull
  public final Space spTopLine;

  @NonNull
  public final StockInfoView svStockInfo;

  @NonNull
  public final TextView tvDayNext;

  @NonNull
  public final TextView tvDayPre;

  /**
   * Typed as ImageView despite the tv prefix, so only ImageView methods are available without a
   * cast. The same holds for tvDetailsSearch. bind fails with ClassCastException if the layout
   * gives either id a TextView.
   */
  @NonNull
  public final ImageView tvDetailsBack;

  @NonNull
  public final ImageView tvDetailsSearch;

  @NonNull
  public final TextView tvEditGroup;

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
  public final TextView tvIndexAttensions;

  @NonNull
  public final TextView tvIndexName;

  @NonNull
  public final DinMediumTextView tvIndexPrice;

  @NonNull
  public final DinMediumTextView tvIndexPriceRate;

  @NonNull
  public final DinRegularTextView tvStockCode;

  @NonNull
  public final DinRegularTextView tvStockInfo;

  @NonNull
  public final TextView tvStockName;

  /**
   * A plain ViewPager, unlike vwStockDetail, which is typed as CatchTryViewPager. The two come
   * from different ids and are not interchangeable in type.
   */
  @NonNull
  public final ViewPager vpNewsNotice;

  @NonNull
  public final View vwBottomLine;

  @NonNull
  public final View vwBottomsLine;

  /**
   * Declared as CatchTryViewPager rather than View, so the lookup of vw_stock_detail fails with
   * ClassCastException if that id belongs to a view of another class.
   */
  @NonNull
  public final CatchTryViewPager vwStockDetail;

  @NonNull
  public final View vwStockDetailLine;

  @NonNull
  public final View vwStockLine;

  @NonNull
  public final View vwStockMangerLine;

  @NonNull
  public final View vwTopLine;

  private ActivityIndividualStockDetailPBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView btSetup, @NonNull Button btn47,
      @NonNull Button btn60, @NonNull ConstraintLayout clIndexPanel,
      @NonNull ConstraintLayout clStockDetail, @NonNull CollapsingToolbarLayout cpTopBar,
      @NonNull Guideline glOneLine, @NonNull Guideline glThreeLine, @NonNull Guideline glTwoLine,
      @NonNull TimeShareChartView historyTimeShareChartView, @NonNull ImageView ivChangeSkin,
      @NonNull ImageView ivHistoryDayClose, @NonNull ImageView ivIndexAtt,
      @NonNull ImageView ivLeftStock, @NonNull ImageView ivMoreStock, @NonNull ImageView ivMoreUnfold,
      @NonNull ImageView ivRightStock, @NonNull Layer layerStockPanel,
      @NonNull LinearLayout llBackPop, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBottomPanel, @NonNull LinearLayout llBottomZf,
      @NonNull ConstraintLayout llContentView, @NonNull LinearLayout llEarlyWarning,
      @NonNull LinearLayout llHint, @NonNull LinearLayout llHistoryTimeChart,
      @NonNull LinearLayout llIndexMethod, @NonNull LinearLayout llNoticeList,
      @NonNull LinearLayout llTradeQuery, @NonNull LinearLayout llTradeZg,
      @NonNull MagicIndicator magicIndicator, @NonNull MagicIndicator magicStockManger,
      @NonNull RecyclerView rvIndexMethod, @NonNull ShadowLayout slTemp,
      @NonNull Space spCenterLine, @NonNull Space spStartLine, @NonNull Space spTopCenter,
      @NonNull Space spTopLine, @NonNull StockInfoView svStockInfo, @NonNull TextView tvDayNext,
      @NonNull TextView tvDayPre, @NonNull ImageView tvDetailsBack,
      @NonNull ImageView tvDetailsSearch, @NonNull TextView tvEditGroup,
      @NonNull DinMediumTextView tvHistoryAvgPrice, @NonNull DinMediumTextView tvHistoryDayTime,
      @NonNull DinMediumTextView tvHistoryPrice, @NonNull DinMediumTextView tvHistoryPriceRatio,
      @NonNull DinMediumTextView tvHistoryTime, @NonNull TextView tvIndexAttensions,
      @NonNull TextView tvIndexName, @NonNull DinMediumTextView tvIndexPrice,
      @NonNull DinMediumTextView tvIndexPriceRate, @NonNull DinRegularTextView tvStockCode,
      @NonNull DinRegularTextView tvStockInfo, @NonNull TextView tvStockName,
      @NonNull ViewPager vpNewsNotice, @NonNull View vwBottomLine, @NonNull View vwBottomsLine,
      @NonNull CatchTryViewPager vwStockDetail, @NonNull View vwStockDetailLine,
      @NonNull View vwStockLine, @NonNull View vwStockMangerLine, @NonNull View vwTopLine) {
    // rootView and llContentView receive the same object from bind, so after construction both
    // refer to the one root.
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btSetup = btSetup;
    this.btn47 = btn47;
    this.btn60 = btn60;
    this.clIndexPanel = clIndexPanel;
    this.clStockDetail = clStockDetail;
    this.cpTopBar = cpTopBar;
    this.glOneLine = glOneLine;
    this.glThreeLine = glThreeLine;
    this.glTwoLine = glTwoLine;
    this.historyTimeShareChartView = historyTimeShareChartView;
    this.ivChangeSkin = ivChangeSkin;
    this.ivHistoryDayClose = ivHistoryDayClose;
    this.ivIndexAtt = ivIndexAtt;
    this.ivLeftStock = ivLeftStock;
    this.ivMoreStock = ivMoreStock;
    this.ivMoreUnfold = ivMoreUnfold;
    this.ivRightStock = ivRightStock;
    this.layerStockPanel = layerStockPanel;
    this.llBackPop = llBackPop;
    this.llBottom = llBottom;
    this.llBottomPanel = llBottomPanel;
    this.llBottomZf = llBottomZf;
    this.llContentView = llContentView;
    this.llEarlyWarning = llEarlyWarning;
    this.llHint = llHint;
    this.llHistoryTimeChart = llHistoryTimeChart;
    this.llIndexMethod = llIndexMethod;
    this.llNoticeList = llNoticeList;
    this.llTradeQuery = llTradeQuery;
    this.llTradeZg = llTradeZg;
    this.magicIndicator = magicIndicator;
    this.magicStockManger = magicStockManger;
    this.rvIndexMethod = rvIndexMethod;
    this.slTemp = slTemp;
    this.spCenterLine = spCenterLine;
    this.spStartLine = spStartLine;
    this.spTopCenter = spTopCenter;
    this.spTopLine = spTopLine;
    this.svStockInfo = svStockInfo;
    this.tvDayNext = tvDayNext;
    this.tvDayPre = tvDayPre;
    this.tvDetailsBack = tvDetailsBack;
    this.tvDetailsSearch = tvDetailsSearch;
    this.tvEditGroup = tvEditGroup;
    this.tvHistoryAvgPrice = tvHistoryAvgPrice;
    this.tvHistoryDayTime = tvHistoryDayTime;
    this.tvHistoryPrice = tvHistoryPrice;
    this.tvHistoryPriceRatio = tvHistoryPriceRatio;
    this.tvHistoryTime = tvHistoryTime;
    this.tvIndexAttensions = tvIndexAttensions;
    this.tvIndexName = tvIndexName;
    this.tvIndexPrice = tvIndexPrice;
    this.tvIndexPriceRate = tvIndexPriceRate;
    this.tvStockCode = tvStockCode;
    this.tvStockInfo = tvStockInfo;
    this.tvStockName = tvStockName;
    this.vpNewsNotice = vpNewsNotice;
    this.vwBottomLine = vwBottomLine;
    this.vwBottomsLine = vwBottomsLine;
    this.vwStockDetail = vwStockDetail;
    this.vwStockDetailLine = vwStockDetailLine;
    this.vwStockLine = vwStockLine;
    this.vwStockMangerLine = vwStockMangerLine;
    this.vwTopLine = vwTopLine;
  }

  /**
   * Returns the root stored at construction, never a new lookup. The covariant ConstraintLayout
   * type lets callers use ConstraintLayout methods without a cast while still meeting
   * ViewBinding's View-returning contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndividualStockDetailPBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater ignores the root's layout_ attributes and nothing is
    // attached. The caller must place getRoot() into a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndividualStockDetailPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent. A non-null parent is still useful here because it lets the root's layout
    // params be built from its layout_ attributes.
    View root = inflater.inflate(R.layout.activity_individual_stock_detail_p, parent, false);
    // Attachment happens separately, after inflation. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException. The root is added before bind runs, so if a
    // lookup then fails, the root stays attached to parent even though no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through the same lookup path as a direct bind call, so both inflate overloads fail in
    // exactly the same way when a view is missing or of the wrong class.
    return bind(root);
  }

  /**
   * findChildViewById searches only the descendants of a ViewGroup and returns null for a root
   * that is not a ViewGroup. A leaf view passed here therefore fails at the very first check with
   * appbar_layout reported as missing.
   */
  @NonNull
  public static ActivityIndividualStockDetailPBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // Each failed check breaks out of this labelled block with id still holding the failing
    // lookup's id. The success path returns from inside the block, so the code after it runs only
    // on failure. The label shares its name with the String further down, which Java allows
    // because labels and local variables live in separate namespaces.
    missingId: {
      // The lookup is generic, so the declared variable type drives an implicit cast. A view that
      // has this id but is of another class throws ClassCastException at this assignment instead
      // of producing the missing-view message.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.bt_setup;
      ImageView btSetup = ViewBindings.findChildViewById(rootView, id);
      if (btSetup == null) {
        break missingId;
      }

      id = R.id.btn_47;
      Button btn47 = ViewBindings.findChildViewById(rootView, id);
      if (btn47 == null) {
        break missingId;
      }

      id = R.id.btn_60;
      Button btn60 = ViewBindings.findChildViewById(rootView, id);
      if (btn60 == null) {
        break missingId;
      }

      id = R.id.cl_index_panel;
      ConstraintLayout clIndexPanel = ViewBindings.findChildViewById(rootView, id);
      if (clIndexPanel == null) {
        break missingId;
      }

      id = R.id.cl_stock_detail;
      ConstraintLayout clStockDetail = ViewBindings.findChildViewById(rootView, id);
      if (clStockDetail == null) {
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
      // TimeShareChartView is a custom chart class. The layout must declare exactly this class, or
      // a subclass, for this id, otherwise the implicit cast fails here.
      TimeShareChartView historyTimeShareChartView = ViewBindings.findChildViewById(rootView, id);
      if (historyTimeShareChartView == null) {
        break missingId;
      }

      id = R.id.iv_change_skin;
      ImageView ivChangeSkin = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeSkin == null) {
        break missingId;
      }

      id = R.id.iv_history_day_close;
      ImageView ivHistoryDayClose = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryDayClose == null) {
        break missingId;
      }

      id = R.id.iv_index_att;
      ImageView ivIndexAtt = ViewBindings.findChildViewById(rootView, id);
      if (ivIndexAtt == null) {
        break missingId;
      }

      id = R.id.iv_left_stock;
      ImageView ivLeftStock = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftStock == null) {
        break missingId;
      }

      id = R.id.iv_more_stock;
      ImageView ivMoreStock = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreStock == null) {
        break missingId;
      }

      id = R.id.iv_more_unfold;
      ImageView ivMoreUnfold = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreUnfold == null) {
        break missingId;
      }

      id = R.id.iv_right_stock;
      ImageView ivRightStock = ViewBindings.findChildViewById(rootView, id);
      if (ivRightStock == null) {
        break missingId;
      }

      id = R.id.layer_stock_panel;
      Layer layerStockPanel = ViewBindings.findChildViewById(rootView, id);
      if (layerStockPanel == null) {
        break missingId;
      }

      id = R.id.ll_back_pop;
      LinearLayout llBackPop = ViewBindings.findChildViewById(rootView, id);
      if (llBackPop == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_panel;
      LinearLayout llBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPanel == null) {
        break missingId;
      }

      id = R.id.ll_bottom_zf;
      LinearLayout llBottomZf = ViewBindings.findChildViewById(rootView, id);
      if (llBottomZf == null) {
        break missingId;
      }

      // The root is not searched for; it is cast and used directly, because findChildViewById
      // never matches the root itself. This is the first type check on the root. A
      // non-ConstraintLayout root that contains all 23 earlier ids fails here with
      // ClassCastException, while one missing any of those ids reports that id first.
      ConstraintLayout llContentView = (ConstraintLayout) rootView;

      // Lookups resume after the root assignment. Their order only decides which id is reported
      // when several are missing. For example, with both ll_hint and vw_top_line absent, ll_hint
      // is reported because it is checked first.
      id = R.id.ll_early_warning;
      LinearLayout llEarlyWarning = ViewBindings.findChildViewById(rootView, id);
      if (llEarlyWarning == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.ll_history_time_chart;
      LinearLayout llHistoryTimeChart = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryTimeChart == null) {
        break missingId;
      }

      id = R.id.ll_index_method;
      LinearLayout llIndexMethod = ViewBindings.findChildViewById(rootView, id);
      if (llIndexMethod == null) {
        break missingId;
      }

      id = R.id.ll_notice_list;
      LinearLayout llNoticeList = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeList == null) {
        break missingId;
      }

      id = R.id.ll_trade_query;
      LinearLayout llTradeQuery = ViewBindings.findChildViewById(rootView, id);
      if (llTradeQuery == null) {
        break missingId;
      }

      id = R.id.ll_trade_zg;
      LinearLayout llTradeZg = ViewBindings.findChildViewById(rootView, id);
      if (llTradeZg == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.magic_stock_manger;
      MagicIndicator magicStockManger = ViewBindings.findChildViewById(rootView, id);
      if (magicStockManger == null) {
        break missingId;
      }

      id = R.id.rv_index_method;
      RecyclerView rvIndexMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvIndexMethod == null) {
        break missingId;
      }

      id = R.id.sl_temp;
      ShadowLayout slTemp = ViewBindings.findChildViewById(rootView, id);
      if (slTemp == null) {
        break missingId;
      }

      id = R.id.sp_center_line;
      Space spCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (spCenterLine == null) {
        break missingId;
      }

      id = R.id.sp_start_line;
      Space spStartLine = ViewBindings.findChildViewById(rootView, id);
      if (spStartLine == null) {
        break missingId;
      }

      id = R.id.sp_top_center;
      Space spTopCenter = ViewBindings.findChildViewById(rootView, id);
      if (spTopCenter == null) {
        break missingId;
      }

      id = R.id.sp_top_line;
      Space spTopLine = ViewBindings.findChildViewById(rootView, id);
      if (spTopLine == null) {
        break missingId;
      }

      id = R.id.sv_stock_info;
      // StockInfoView is a custom view type, so the same class rule applies: the id must resolve
      // to a StockInfoView or the assignment throws ClassCastException.
      StockInfoView svStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (svStockInfo == null) {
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
      // tv_details_back must resolve to an ImageView because the variable is typed so; the tv
      // prefix has no effect on the check.
      ImageView tvDetailsBack = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsBack == null) {
        break missingId;
      }

      id = R.id.tv_details_search;
      ImageView tvDetailsSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsSearch == null) {
        break missingId;
      }

      id = R.id.tv_edit_group;
      TextView tvEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvEditGroup == null) {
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

      id = R.id.tv_index_attensions;
      TextView tvIndexAttensions = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexAttensions == null) {
        break missingId;
      }

      id = R.id.tv_index_name;
      TextView tvIndexName = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexName == null) {
        break missingId;
      }

      id = R.id.tv_index_price;
      DinMediumTextView tvIndexPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexPrice == null) {
        break missingId;
      }

      id = R.id.tv_index_price_rate;
      DinMediumTextView tvIndexPriceRate = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexPriceRate == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      DinRegularTextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_info;
      DinRegularTextView tvStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStockInfo == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.vp_news_notice;
      ViewPager vpNewsNotice = ViewBindings.findChildViewById(rootView, id);
      if (vpNewsNotice == null) {
        break missingId;
      }

      id = R.id.vw_bottom_line;
      View vwBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vwBottomLine == null) {
        break missingId;
      }

      id = R.id.vw_bottoms_line;
      View vwBottomsLine = ViewBindings.findChildViewById(rootView, id);
      if (vwBottomsLine == null) {
        break missingId;
      }

      id = R.id.vw_stock_detail;
      // The only lookup typed as CatchTryViewPager. A plain ViewPager under vw_stock_detail would
      // be found but rejected by the cast at this assignment.
      CatchTryViewPager vwStockDetail = ViewBindings.findChildViewById(rootView, id);
      if (vwStockDetail == null) {
        break missingId;
      }

      id = R.id.vw_stock_detail_line;
      View vwStockDetailLine = ViewBindings.findChildViewById(rootView, id);
      if (vwStockDetailLine == null) {
        break missingId;
      }

      id = R.id.vw_stock_line;
      View vwStockLine = ViewBindings.findChildViewById(rootView, id);
      if (vwStockLine == null) {
        break missingId;
      }

      id = R.id.vw_stock_manger_line;
      View vwStockMangerLine = ViewBindings.findChildViewById(rootView, id);
      if (vwStockMangerLine == null) {
        break missingId;
      }

      // The last of the 64 lookups. Reaching the return below means every one of them found a view
      // of the declared type.
      id = R.id.vw_top_line;
      View vwTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vwTopLine == null) {
        break missingId;
      }

      // The root is cast again for the first argument. It already passed the same cast for
      // llContentView, so this second cast cannot fail. The argument order must match the
      // constructor's parameter order exactly.
      return new ActivityIndividualStockDetailPBinding((ConstraintLayout) rootView, appbarLayout,
          btSetup, btn47, btn60, clIndexPanel, clStockDetail, cpTopBar, glOneLine, glThreeLine,
          glTwoLine, historyTimeShareChartView, ivChangeSkin, ivHistoryDayClose, ivIndexAtt,
          ivLeftStock, ivMoreStock, ivMoreUnfold, ivRightStock, layerStockPanel, llBackPop,
          llBottom, llBottomPanel, llBottomZf, llContentView, llEarlyWarning, llHint,
          llHistoryTimeChart, llIndexMethod, llNoticeList, llTradeQuery, llTradeZg, magicIndicator,
          magicStockManger, rvIndexMethod, slTemp, spCenterLine, spStartLine, spTopCenter, spTopLine,
          svStockInfo, tvDayNext, tvDayPre, tvDetailsBack, tvDetailsSearch, tvEditGroup,
          tvHistoryAvgPrice, tvHistoryDayTime, tvHistoryPrice, tvHistoryPriceRatio, tvHistoryTime,
          tvIndexAttensions, tvIndexName, tvIndexPrice, tvIndexPriceRate, tvStockCode, tvStockInfo,
          tvStockName, vpNewsNotice, vwBottomLine, vwBottomsLine, vwStockDetail, vwStockDetailLine,
          vwStockLine, vwStockMangerLine, vwTopLine);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing bt_setup
    // yields a message ending in ":id/bt_setup", preceded by the package. If id is not a known
    // resource, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try/catch. The failure surfaces when the binding is created,
    // with the offending id named, rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
