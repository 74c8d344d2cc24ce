/*
 * Binds the views of the activity_individual_stock_detail layout into one object of typed, final
 * fields, so callers reach each view without their own ID lookups. Callers use inflate to inflate
 * the layout and optionally attach it, or call bind directly when they already hold the inflated
 * root. Both paths end in bind, which looks up each ID beneath the root and hands the results to
 * the private constructor. Six fields are non-null by contract: the root, held twice as rootView
 * and llContentView, and the four views that bind checks. Every other field may be null when its
 * ID is not found.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.evvovik.android.stock.style.view.DimRegularText;
import com.evvovik.android.stock.style.view.DinMediaTextView;
import com.example.marketmain.widget.QuickTextView;
import com.example.marketmain.widget.StockInfoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * A view binding for {@link com.example.marketmain.R.layout#activity_individual_stock_detail}.
 */
public final class ActivityIndividualStockDetailBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same object as llContentView, because bind
   * passes the one cast root into both slots.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final AppBarLayout appbarLayout;

  @Nullable
  public final ConstraintLayout clIndexPanel;

  @Nullable
  public final ConstraintLayout clStockDetail;

  @Nullable
  public final ConstraintLayout clStockPanel;

  @Nullable
  public final CollapsingToolbarLayout cpTopBar;

  /**
   * Guideline is a ConstraintLayout helper; this field only holds the reference found under
   * R.id.gl_one_line, and bind does not require it.
   */
  @Nullable
  public final Guideline glOneLine;

  @Nullable
  public final Guideline glRightLine;

  @Nullable
  public final Guideline glRightThreeLine;

  @Nullable
  public final Guideline glRightTwoLine;

  @Nullable
  public final Guideline glStockLine;

  @Nullable
  public final Guideline glThreeLine;

  @Nullable
  public final Guideline glTwoLine;

  @Nullable
  public final ImageView ivCloseH;

  @Nullable
  public final ImageView ivExpansionStock;

  @Nullable
  public final ImageView ivIndexAtt;

  @Nullable
  public final ImageView ivLeftStock;

  @Nullable
  public final ImageView ivMoreStock;

  @Nullable
  public final ImageView ivMoreUnfold;

  @Nullable
  public final ImageView ivPackUpStock;

  @Nullable
  public final ImageView ivRightArrow;

  @Nullable
  public final ImageView ivRightStock;

  /**
   * Layer is a ConstraintLayout helper; the field holds whatever is found under
   * R.id.layer_pack_stock and may be null.
   */
  @Nullable
  public final Layer layerPackStock;

  @Nullable
  public final Layer layerStockPanel;

  @Nullable
  public final LinearLayout llBackPop;

  @Nullable
  public final LinearLayout llBottomPanel;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so it is never null and
   * shares its object with rootView.
   */
  @NonNull
  public final ConstraintLayout llContentView;

  @Nullable
  public final LinearLayout llNoticeList;

  @Nullable
  public final LinearLayout llTradeQuery;

  @Nullable
  public final LinearLayout llTradeZg;

  /**
   * Same type as magicStockManger but not checked in bind, so unlike that field it can be null.
   */
  @Nullable
  public final MagicIndicator magicIndicator;

  /**
   * One of the four looked-up views that bind requires; a missing R.id.magic_stock_manger makes
   * bind throw rather than store null.
   */
  @NonNull
  public final MagicIndicator magicStockManger;

  @Nullable
  public final RecyclerView rvStockList;

  @Nullable
  public final Space spCenterLine;

  @Nullable
  public final Space spStartLine;

  @Nullable
  public final Space spTopCenter;

  @Nullable
  public final Space spTopLine;

  @Nullable
  public final StockInfoView svStockInfo;

  @Nullable
  public final TextView tvAmountTen;

  @Nullable
  public final TextView tvClosePrice;

  @Nullable
  public final QuickTextView tvCurrentPrice;

  /**
   * Typed ImageView to match the local in bind that receives R.id.tv_details_back; if the view
   * under that ID is not an ImageView, the implicit cast in bind throws ClassCastException.
   */
  @Nullable
  public final ImageView tvDetailsBack;

  @Nullable
  public final ImageView tvDetailsSearch;

  @Nullable
  public final TextView tvHandValue;

  @Nullable
  public final TextView tvIndexAttensions;

  @Nullable
  public final TextView tvIndexName;

  @Nullable
  public final DinMediaTextView tvIndexPrice;

  @Nullable
  public final DinMediaTextView tvIndexPriceRate;

  @Nullable
  public final TextView tvMaxPriceKey;

  @Nullable
  public final TextView tvMaxPriceValue;

  @Nullable
  public final TextView tvMinPriceKey;

  @Nullable
  public final TextView tvMinPriceValue;

  @Nullable
  public final TextView tvOpenPrice;

  @Nullable
  public final TextView tvPackList;

  @Nullable
  public final TextView tvPreCloseKey;

  @Nullable
  public final TextView tvPricePercentage;

  @Nullable
  public final TextView tvPriceRise;

  /**
   * Required at bind time like magicStockManger, and the view under R.id.tv_stock_code must be a
   * DimRegularText for the cast in bind to succeed.
   */
  @NonNull
  public final DimRegularText tvStockCode;

  @Nullable
  public final QuickTextView tvStockForeheadValue;

  /**
   * Same type as tvStockCode but unchecked in bind, so it may be null where tvStockCode cannot.
   */
  @Nullable
  public final DimRegularText tvStockInfo;

  /**
   * Required: bind throws if R.id.tv_stock_name is absent, so this field can be used without a
   * null check.
   */
  @NonNull
  public final TextView tvStockName;

  @Nullable
  public final TextView tvTodayOpenKey;

  @Nullable
  public final TextView tvTradeAmount;

  /**
   * A plain ViewPager, unlike vwStockDetail, and not required, so it may be null.
   */
  @Nullable
  public final ViewPager vpNewsNotice;

  @Nullable
  public final View vwBottomLine;

  @Nullable
  public final View vwBottomsLine;

  @Nullable
  public final View vwLineModel;

  @Nullable
  public final View vwLineModelTwo;

  @Nullable
  public final View vwRightLine;

  /**
   * Required: bind throws if R.id.vw_stock_detail is absent, so this pager can be used without a
   * null check.
   */
  @NonNull
  public final CatchTryViewPager vwStockDetail;

  @Nullable
  public final View vwStockDetailLine;

  @Nullable
  public final View vwStockLine;

  @Nullable
  public final View vwStockMangerLine;

  @Nullable
  public final View vwTopLine;

  private ActivityIndividualStockDetailBinding(@NonNull ConstraintLayout rootView,
      @Nullable AppBarLayout appbarLayout, @Nullable ConstraintLayout clIndexPanel,
      @Nullable ConstraintLayout clStockDetail, @Nullable ConstraintLayout clStockPanel,
      @Nullable CollapsingToolbarLayout cpTopBar, @Nullable Guideline glOneLine,
      @Nullable Guideline glRightLine, @Nullable Guideline glRightThreeLine,
      @Nullable Guideline glRightTwoLine, @Nullable Guideline glStockLine,
      @Nullable Guideline glThreeLine, @Nullable Guideline glTwoLine, @Nullable ImageView ivCloseH,
      @Nullable ImageView ivExpansionStock, @Nullable ImageView ivIndexAtt,
      @Nullable ImageView ivLeftStock, @Nullable ImageView ivMoreStock,
      @Nullable ImageView ivMoreUnfold, @Nullable ImageView ivPackUpStock,
      @Nullable ImageView ivRightArrow, @Nullable ImageView ivRightStock,
      @Nullable Layer layerPackStock, @Nullable Layer layerStockPanel,
      @Nullable LinearLayout llBackPop, @Nullable LinearLayout llBottomPanel,
      @NonNull ConstraintLayout llContentView, @Nullable LinearLayout llNoticeList,
      @Nullable LinearLayout llTradeQuery, @Nullable LinearLayout llTradeZg,
      @Nullable MagicIndicator magicIndicator, @NonNull MagicIndicator magicStockManger,
      @Nullable RecyclerView rvStockList, @Nullable Space spCenterLine, @Nullable Space spStartLine,
      @Nullable Space spTopCenter, @Nullable Space spTopLine, @Nullable StockInfoView svStockInfo,
      @Nullable TextView tvAmountTen, @Nullable TextView tvClosePrice,
      @Nullable QuickTextView tvCurrentPrice, @Nullable ImageView tvDetailsBack,
      @Nullable ImageView tvDetailsSearch, @Nullable TextView tvHandValue,
      @Nullable TextView tvIndexAttensions, @Nullable TextView tvIndexName,
      @Nullable DinMediaTextView tvIndexPrice, @Nullable DinMediaTextView tvIndexPriceRate,
      @Nullable TextView tvMaxPriceKey, @Nullable TextView tvMaxPriceValue,
      @Nullable TextView tvMinPriceKey, @Nullable TextView tvMinPriceValue,
      @Nullable TextView tvOpenPrice, @Nullable TextView tvPackList, @Nullable TextView tvPreCloseKey,
      @Nullable TextView tvPricePercentage, @Nullable TextView tvPriceRise,
      @NonNull DimRegularText tvStockCode, @Nullable QuickTextView tvStockForeheadValue,
      @Nullable DimRegularText tvStockInfo, @NonNull TextView tvStockName,
      @Nullable TextView tvTodayOpenKey, @Nullable TextView tvTradeAmount,
      @Nullable ViewPager vpNewsNotice, @Nullable View vwBottomLine, @Nullable View vwBottomsLine,
      @Nullable View vwLineModel, @Nullable View vwLineModelTwo, @Nullable View vwRightLine,
      @NonNull CatchTryViewPager vwStockDetail, @Nullable View vwStockDetailLine,
      @Nullable View vwStockLine, @Nullable View vwStockMangerLine, @Nullable View vwTopLine) {
    // Stores each view reference as given; all fields are final, so the binding never changes
    // after this point.
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.clIndexPanel = clIndexPanel;
    this.clStockDetail = clStockDetail;
    this.clStockPanel = clStockPanel;
    this.cpTopBar = cpTopBar;
    this.glOneLine = glOneLine;
    this.glRightLine = glRightLine;
    this.glRightThreeLine = glRightThreeLine;
    this.glRightTwoLine = glRightTwoLine;
    this.glStockLine = glStockLine;
    this.glThreeLine = glThreeLine;
    this.glTwoLine = glTwoLine;
    this.ivCloseH = ivCloseH;
    this.ivExpansionStock = ivExpansionStock;
    this.ivIndexAtt = ivIndexAtt;
    this.ivLeftStock = ivLeftStock;
    this.ivMoreStock = ivMoreStock;
    this.ivMoreUnfold = ivMoreUnfold;
    this.ivPackUpStock = ivPackUpStock;
    this.ivRightArrow = ivRightArrow;
    this.ivRightStock = ivRightStock;
    this.layerPackStock = layerPackStock;
    this.layerStockPanel = layerStockPanel;
    this.llBackPop = llBackPop;
    this.llBottomPanel = llBottomPanel;
    this.llContentView = llContentView;
    this.llNoticeList = llNoticeList;
    this.llTradeQuery = llTradeQuery;
    this.llTradeZg = llTradeZg;
    this.magicIndicator = magicIndicator;
    this.magicStockManger = magicStockManger;
    this.rvStockList = rvStockList;
    this.spCenterLine = spCenterLine;
    this.spStartLine = spStartLine;
    this.spTopCenter = spTopCenter;
    this.spTopLine = spTopLine;
    this.svStockInfo = svStockInfo;
    this.tvAmountTen = tvAmountTen;
    this.tvClosePrice = tvClosePrice;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvDetailsBack = tvDetailsBack;
    this.tvDetailsSearch = tvDetailsSearch;
    this.tvHandValue = tvHandValue;
    this.tvIndexAttensions = tvIndexAttensions;
    this.tvIndexName = tvIndexName;
    this.tvIndexPrice = tvIndexPrice;
    this.tvIndexPriceRate = tvIndexPriceRate;
    this.tvMaxPriceKey = tvMaxPriceKey;
    this.tvMaxPriceValue = tvMaxPriceValue;
    this.tvMinPriceKey = tvMinPriceKey;
    this.tvMinPriceValue = tvMinPriceValue;
    this.tvOpenPrice = tvOpenPrice;
    this.tvPackList = tvPackList;
    this.tvPreCloseKey = tvPreCloseKey;
    this.tvPricePercentage = tvPricePercentage;
    this.tvPriceRise = tvPriceRise;
    this.tvStockCode = tvStockCode;
    this.tvStockForeheadValue = tvStockForeheadValue;
    this.tvStockInfo = tvStockInfo;
    this.tvStockName = tvStockName;
    this.tvTodayOpenKey = tvTodayOpenKey;
    this.tvTradeAmount = tvTradeAmount;
    this.vpNewsNotice = vpNewsNotice;
    this.vwBottomLine = vwBottomLine;
    this.vwBottomsLine = vwBottomsLine;
    this.vwLineModel = vwLineModel;
    this.vwLineModelTwo = vwLineModelTwo;
    this.vwRightLine = vwRightLine;
    this.vwStockDetail = vwStockDetail;
    this.vwStockDetailLine = vwStockDetailLine;
    this.vwStockLine = vwStockLine;
    this.vwStockMangerLine = vwStockMangerLine;
    this.vwTopLine = vwTopLine;
  }

  /**
   * Satisfies ViewBinding; the narrower ConstraintLayout return type lets callers use the root as
   * a ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent by delegating with a null parent and attachToParent false, so the
   * returned root is attached to no view.
   */
  @NonNull
  public static ActivityIndividualStockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then binds. A true attachToParent needs a
   * non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityIndividualStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so inflate returns the layout's own root rather than the
    // parent. A given parent still supplies the root's layout params. Attaching is then done by
    // hand below, which keeps root pointing at the layout for bind.
    View root = inflater.inflate(R.layout.activity_individual_stock_detail, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, keeping the layout params the inflater created
      // from that parent.
      parent.addView(root);
    }
    // bind may throw NullPointerException when a required ID is missing; by then a true
    // attachToParent has already added the root to the parent.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated root. rootView must be a ConstraintLayout, since it
   * is cast twice below, otherwise a ClassCastException is thrown. Each lookup searches the views
   * beneath rootView by ID. Four results are required, and the rest may come back null and are
   * stored as they are.
   */
  @NonNull
  public static ActivityIndividualStockDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed required lookup leave with break, skipping the return and
    // falling through to the throw below. id always holds the last ID tried, so the error names
    // the view that was missing.
    missingId: {
      // Lookups run in the order of the fields; unchecked ones such as this one store null
      // silently when the ID is absent.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cl_index_panel;
      ConstraintLayout clIndexPanel = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cl_stock_detail;
      ConstraintLayout clStockDetail = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cl_stock_panel;
      ConstraintLayout clStockPanel = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cp_top_bar;
      CollapsingToolbarLayout cpTopBar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_one_line;
      Guideline glOneLine = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_right_line;
      Guideline glRightLine = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_right_three_line;
      Guideline glRightThreeLine = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_right_two_line;
      Guideline glRightTwoLine = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_stock_line;
      Guideline glStockLine = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_three_line;
      Guideline glThreeLine = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_two_line;
      Guideline glTwoLine = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_close_h;
      ImageView ivCloseH = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_expansion_stock;
      ImageView ivExpansionStock = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_index_att;
      ImageView ivIndexAtt = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_left_stock;
      ImageView ivLeftStock = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_more_stock;
      ImageView ivMoreStock = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_more_unfold;
      ImageView ivMoreUnfold = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_pack_up_stock;
      ImageView ivPackUpStock = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_right_stock;
      ImageView ivRightStock = ViewBindings.findChildViewById(rootView, id);

      id = R.id.layer_pack_stock;
      Layer layerPackStock = ViewBindings.findChildViewById(rootView, id);

      id = R.id.layer_stock_panel;
      Layer layerStockPanel = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_back_pop;
      LinearLayout llBackPop = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_bottom_panel;
      LinearLayout llBottomPanel = ViewBindings.findChildViewById(rootView, id);

      // The root itself rather than a child lookup, so id is not updated here; a failed cast
      // raises ClassCastException, not the missing-ID error.
      ConstraintLayout llContentView = (ConstraintLayout) rootView;

      id = R.id.ll_notice_list;
      LinearLayout llNoticeList = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_trade_query;
      LinearLayout llTradeQuery = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_trade_zg;
      LinearLayout llTradeZg = ViewBindings.findChildViewById(rootView, id);

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);

      id = R.id.magic_stock_manger;
      MagicIndicator magicStockManger = ViewBindings.findChildViewById(rootView, id);
      // First required check. If R.id.magic_stock_manger is not found, every lookup above is
      // discarded and the throw below reports that ID, with a message ending in
      // id/magic_stock_manger.
      if (magicStockManger == null) {
        break missingId;
      }

      id = R.id.rv_stock_list;
      RecyclerView rvStockList = ViewBindings.findChildViewById(rootView, id);

      id = R.id.sp_center_line;
      Space spCenterLine = ViewBindings.findChildViewById(rootView, id);

      id = R.id.sp_start_line;
      Space spStartLine = ViewBindings.findChildViewById(rootView, id);

      id = R.id.sp_top_center;
      Space spTopCenter = ViewBindings.findChildViewById(rootView, id);

      id = R.id.sp_top_line;
      Space spTopLine = ViewBindings.findChildViewById(rootView, id);

      id = R.id.sv_stock_info;
      StockInfoView svStockInfo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_amount_ten;
      TextView tvAmountTen = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_close_price;
      TextView tvClosePrice = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_current_price;
      QuickTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_details_back;
      ImageView tvDetailsBack = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_details_search;
      ImageView tvDetailsSearch = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_hand_value;
      TextView tvHandValue = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_index_attensions;
      TextView tvIndexAttensions = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_index_name;
      TextView tvIndexName = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_index_price;
      DinMediaTextView tvIndexPrice = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_index_price_rate;
      DinMediaTextView tvIndexPriceRate = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_max_price_key;
      TextView tvMaxPriceKey = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_max_price_value;
      TextView tvMaxPriceValue = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_min_price_key;
      TextView tvMinPriceKey = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_min_price_value;
      TextView tvMinPriceValue = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_open_price;
      TextView tvOpenPrice = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_pack_list;
      TextView tvPackList = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_pre_close_key;
      TextView tvPreCloseKey = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_price_percentage;
      TextView tvPricePercentage = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_price_rise;
      TextView tvPriceRise = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_stock_code;
      DimRegularText tvStockCode = ViewBindings.findChildViewById(rootView, id);
      // Second required check. Because id was reassigned just above, a miss here reports
      // tv_stock_code, not magic_stock_manger.
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_forehead_value;
      QuickTextView tvStockForeheadValue = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_stock_info;
      DimRegularText tvStockInfo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      // Third required check, for tv_stock_name; the unchecked lookups between the checks still
      // run first and are simply dropped on failure.
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_today_open_key;
      TextView tvTodayOpenKey = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_trade_amount;
      TextView tvTradeAmount = ViewBindings.findChildViewById(rootView, id);

      id = R.id.vp_news_notice;
      ViewPager vpNewsNotice = ViewBindings.findChildViewById(rootView, id);

      id = R.id.vw_bottom_line;
      View vwBottomLine = ViewBindings.findChildViewById(rootView, id);

      id = R.id.vw_bottoms_line;
      View vwBottomsLine = ViewBindings.findChildViewById(rootView, id);

      id = R.id.vw_line_model;
      View vwLineModel = ViewBindings.findChildViewById(rootView, id);

      id = R.id.vw_line_model_two;
      View vwLineModelTwo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.vw_right_line;
      View vwRightLine = ViewBindings.findChildViewById(rootView, id);

      id = R.id.vw_stock_detail;
      CatchTryViewPager vwStockDetail = ViewBindings.findChildViewById(rootView, id);
      // Fourth and last required check; after it, no lookup can abort bind.
      if (vwStockDetail == null) {
        break missingId;
      }

      id = R.id.vw_stock_detail_line;
      View vwStockDetailLine = ViewBindings.findChildViewById(rootView, id);

      id = R.id.vw_stock_line;
      View vwStockLine = ViewBindings.findChildViewById(rootView, id);

      id = R.id.vw_stock_manger_line;
      View vwStockMangerLine = ViewBindings.findChildViewById(rootView, id);

      id = R.id.vw_top_line;
      View vwTopLine = ViewBindings.findChildViewById(rootView, id);

      // Reached only when all four required views were found. It passes the root, cast to
      // ConstraintLayout, as rootView, and passes the same object again as llContentView in its
      // own slot.
      return new ActivityIndividualStockDetailBinding((ConstraintLayout) rootView, appbarLayout,
          clIndexPanel, clStockDetail, clStockPanel, cpTopBar, glOneLine, glRightLine,
          glRightThreeLine, glRightTwoLine, glStockLine, glThreeLine, glTwoLine, ivCloseH,
          ivExpansionStock, ivIndexAtt, ivLeftStock, ivMoreStock, ivMoreUnfold, ivPackUpStock,
          ivRightArrow, ivRightStock, layerPackStock, layerStockPanel, llBackPop, llBottomPanel,
          llContentView, llNoticeList, llTradeQuery, llTradeZg, magicIndicator, magicStockManger,
          rvStockList, spCenterLine, spStartLine, spTopCenter, spTopLine, svStockInfo, tvAmountTen,
          tvClosePrice, tvCurrentPrice, tvDetailsBack, tvDetailsSearch, tvHandValue,
          tvIndexAttensions, tvIndexName, tvIndexPrice, tvIndexPriceRate, tvMaxPriceKey,
          tvMaxPriceValue, tvMinPriceKey, tvMinPriceValue, tvOpenPrice, tvPackList, tvPreCloseKey,
          tvPricePercentage, tvPriceRise, tvStockCode, tvStockForeheadValue, tvStockInfo,
          tvStockName, tvTodayOpenKey, tvTradeAmount, vpNewsNotice, vwBottomLine, vwBottomsLine,
          vwLineModel, vwLineModelTwo, vwRightLine, vwStockDetail, vwStockDetailLine, vwStockLine,
          vwStockMangerLine, vwTopLine);
    }
    // Reached only through break missingId; getResourceName turns the int ID into its readable
    // package:type/entry name for the message. The local String shares the label's name, which
    // Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that a required view is absent from the inflated hierarchy; no binding is returned,
    // so callers never receive a half-filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
