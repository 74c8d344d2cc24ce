/*
 * Gives typed references to the views of the activity_individual_stock_detail_l layout. Either
 * inflate overload builds the view tree and hands its root to bind. bind searches below that root
 * for every required id in a fixed order and passes the results to the private constructor. bind
 * either returns a binding with every field filled or throws a NullPointerException naming the
 * first id it could not find, so a partly filled binding is never returned. After construction the
 * fields are final, and getRoot returns the ConstraintLayout at the top of the tree.
 */
package com.example.marketmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.marketmain.R;
import com.example.marketmain.widget.CatchTryViewPager;
import com.example.marketmain.widget.DinMediumTextView;
import com.example.marketmain.widget.DinRegularTextView;
import com.example.marketmain.widget.QuickTextView;
import com.market.marketlibrary.chart.TimeShareChartView;
import com.rentetia.lib.util.roundcorners.RCFrameLayout;
import com.rentetia.lib.util.roundcorners.RCTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Each instance holds one final reference per bound view plus the root and keeps no other state.
 * It refers to exactly one inflated tree: inflating again yields a new instance pointing at new
 * view objects, and the old instance keeps pointing at the old tree.
 */
public final class ActivityIndividualStockDetailLBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the root to ConstraintLayout, so the
   * layout's top element must be a ConstraintLayout or bind fails with a ClassCastException when
   * it reaches that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field has the same name as its type. By the Java rule that a variable obscures a type of
   * the same name, a bare RCFrameLayout in an expression inside this class means this field, so
   * static members of the type need the fully qualified class name here.
   */
  @NonNull
  public final RCFrameLayout RCFrameLayout;

  @NonNull
  public final ConstraintLayout clStockPanel;

  /**
   * Bound with its own chart class rather than View, so callers can use the chart's methods
   * without casting.
   */
  @NonNull
  public final TimeShareChartView historyTimeShareChartView;

  @NonNull
  public final ImageView ivCloseH;

  @NonNull
  public final ImageView ivLeftStock;

  @NonNull
  public final ImageView ivMoreArrow;

  @NonNull
  public final ImageView ivMoreClose;

  @NonNull
  public final ImageView ivMoreOpen;

  @NonNull
  public final ImageView ivRightStock;

  @NonNull
  public final LinearLayout llButtonGroup;

  /**
   * bind sets this to the very object held in rootView, not to a separate child, so anything done
   * through llContentView also changes the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout llContentView;

  @NonNull
  public final LinearLayout llHistoryTimeChart;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llMoreNotLogin;

  @NonNull
  public final LinearLayout llStockTitle;

  @NonNull
  public final MagicIndicator magicStockManger;

  @NonNull
  public final RadioButton rb01;

  @NonNull
  public final RadioButton rb02;

  @NonNull
  public final RadioButton rb03;

  @NonNull
  public final RadioButton rbAllClose;

  @NonNull
  public final RadioButton rbAllOpen;

  @NonNull
  public final RadioButton rbMoreLast;

  @NonNull
  public final RadioButton rbMoreOptional;

  @NonNull
  public final RadioButton rbSmartOpen;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RadioGroup rgBidding;

  @NonNull
  public final RadioGroup rgMore;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final RecyclerView rvStock;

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
  public final RCTextView tvMoreLogin;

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
  public final CatchTryViewPager vwStockDetail;

  /**
   * Private, so bind is the only way to build an instance, and bind has checked each argument for
   * null before calling it. Many neighbouring parameters share a type, such as the long runs of
   * TextView and RadioButton. The argument order in bind's final call must therefore match this
   * list exactly, because a swapped pair would still compile and quietly bind the wrong view to a
   * field.
   */
  private ActivityIndividualStockDetailLBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCFrameLayout RCFrameLayout, @NonNull ConstraintLayout clStockPanel,
      @NonNull TimeShareChartView historyTimeShareChartView, @NonNull ImageView ivCloseH,
      @NonNull ImageView ivLeftStock, @NonNull ImageView ivMoreArrow,
      @NonNull ImageView ivMoreClose, @NonNull ImageView ivMoreOpen,
      @NonNull ImageView ivRightStock, @NonNull LinearLayout llButtonGroup,
      @NonNull ConstraintLayout llContentView, @NonNull LinearLayout llHistoryTimeChart,
      @NonNull LinearLayout llMore, @NonNull LinearLayout llMoreNotLogin,
      @NonNull LinearLayout llStockTitle, @NonNull MagicIndicator magicStockManger,
      @NonNull RadioButton rb01, @NonNull RadioButton rb02, @NonNull RadioButton rb03,
      @NonNull RadioButton rbAllClose, @NonNull RadioButton rbAllOpen,
      @NonNull RadioButton rbMoreLast, @NonNull RadioButton rbMoreOptional,
      @NonNull RadioButton rbSmartOpen, @NonNull RadioGroup rg, @NonNull RadioGroup rgBidding,
      @NonNull RadioGroup rgMore, @NonNull RecyclerView rvGroup, @NonNull RecyclerView rvStock,
      @NonNull TextView tvChangeHandValue, @NonNull TextView tvCirculationMarketValue,
      @NonNull QuickTextView tvCurrentPrice, @NonNull TextView tvDayNext,
      @NonNull TextView tvDayPre, @NonNull DinMediumTextView tvHistoryAvgPrice,
      @NonNull RCTextView tvHistoryDayClose, @NonNull DinMediumTextView tvHistoryDayTime,
      @NonNull DinMediumTextView tvHistoryPrice, @NonNull DinMediumTextView tvHistoryPriceRatio,
      @NonNull DinMediumTextView tvHistoryTime, @NonNull TextView tvMarketValue,
      @NonNull TextView tvMaxPriceKey, @NonNull TextView tvMaxPriceValue,
      @NonNull TextView tvMinPriceKey, @NonNull TextView tvMinPriceValue,
      @NonNull RCTextView tvMoreLogin, @NonNull TextView tvOpenPrice, @NonNull TextView tvPBValue,
      @NonNull TextView tvPEValue, @NonNull TextView tvPricePercentage,
      @NonNull TextView tvPriceRise, @NonNull DinRegularTextView tvStockCode,
      @NonNull QuickTextView tvStockForeheadValue, @NonNull TextView tvStockName,
      @NonNull TextView tvTodayOpenKey, @NonNull TextView tvTradeAmount,
      @NonNull TextView tvTradeVolumeValue, @NonNull CatchTryViewPager vwStockDetail) {
    // Plain storage only: no listener, text or layout change is applied to any view during
    // construction.
    this.rootView = rootView;
    this.RCFrameLayout = RCFrameLayout;
    this.clStockPanel = clStockPanel;
    this.historyTimeShareChartView = historyTimeShareChartView;
    this.ivCloseH = ivCloseH;
    this.ivLeftStock = ivLeftStock;
    this.ivMoreArrow = ivMoreArrow;
    this.ivMoreClose = ivMoreClose;
    this.ivMoreOpen = ivMoreOpen;
    this.ivRightStock = ivRightStock;
    this.llButtonGroup = llButtonGroup;
    this.llContentView = llContentView;
    this.llHistoryTimeChart = llHistoryTimeChart;
    this.llMore = llMore;
    this.llMoreNotLogin = llMoreNotLogin;
    this.llStockTitle = llStockTitle;
    this.magicStockManger = magicStockManger;
    this.rb01 = rb01;
    this.rb02 = rb02;
    this.rb03 = rb03;
    this.rbAllClose = rbAllClose;
    this.rbAllOpen = rbAllOpen;
    this.rbMoreLast = rbMoreLast;
    this.rbMoreOptional = rbMoreOptional;
    this.rbSmartOpen = rbSmartOpen;
    this.rg = rg;
    this.rgBidding = rgBidding;
    this.rgMore = rgMore;
    this.rvGroup = rvGroup;
    this.rvStock = rvStock;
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
    this.tvMoreLogin = tvMoreLogin;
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
    this.vwStockDetail = vwStockDetail;
  }

  /**
   * Returns the same object that was passed to bind, which is the layout's top ConstraintLayout
   * and not any parent it was attached to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout attributes are not turned into
   * parent-specific layout params, and the root is left detached for the caller to place.
   */
  @NonNull
  public static ActivityIndividualStockDetailLBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater but attach is always false there. The parent only
   * supplies layout params, and the inflater returns the layout's own root rather than the parent.
   * When attachToParent is true the root is added afterwards with addView, so parent must be
   * non-null in that case because addView is called on it.
   */
  @NonNull
  public static ActivityIndividualStockDetailLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_individual_stock_detail_l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the layout root, never the parent, so the searches start at the
    // layout's top element even when it has just been attached.
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere, not only one from inflate, provided it came from this
   * layout. Each lookup searches only the descendants of rootView and never matches rootView
   * itself by its own id.
   */
  @NonNull
  public static ActivityIndividualStockDetailLBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id always holds the id of the lookup in progress, so when a break fires it names the view
    // just found missing. Lookups run top to bottom and stop at the first failure, so only one
    // missing id is reported even if several are absent. For example, if iv_more_open is missing,
    // the seven lookups before it succeed, id becomes R.id.iv_more_open, the null check breaks
    // out, and the thrown message names iv_more_open.
    missingId: {
      id = R.id.RCFrameLayout;
      // findChildViewById is generic, and its result is cast to the declared local type on
      // assignment. If the view under this id has some other class, bind throws ClassCastException
      // at this point instead of breaking out with a missing-id message. The same holds for every
      // lookup below.
      RCFrameLayout RCFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (RCFrameLayout == null) {
        break missingId;
      }

      // Each block follows the same pattern: set id first, then look up, then break on null.
      // Setting id after the lookup would make the error message name the previous view.
      id = R.id.cl_stock_panel;
      ConstraintLayout clStockPanel = ViewBindings.findChildViewById(rootView, id);
      if (clStockPanel == null) {
        break missingId;
      }

      id = R.id.history_time_share_chart_view;
      TimeShareChartView historyTimeShareChartView = ViewBindings.findChildViewById(rootView, id);
      if (historyTimeShareChartView == null) {
        break missingId;
      }

      id = R.id.iv_close_h;
      ImageView ivCloseH = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseH == null) {
        break missingId;
      }

      id = R.id.iv_left_stock;
      ImageView ivLeftStock = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftStock == null) {
        break missingId;
      }

      id = R.id.iv_more_arrow;
      ImageView ivMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreArrow == null) {
        break missingId;
      }

      id = R.id.iv_more_close;
      ImageView ivMoreClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreClose == null) {
        break missingId;
      }

      id = R.id.iv_more_open;
      ImageView ivMoreOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOpen == null) {
        break missingId;
      }

      id = R.id.iv_right_stock;
      ImageView ivRightStock = ViewBindings.findChildViewById(rootView, id);
      if (ivRightStock == null) {
        break missingId;
      }

      id = R.id.ll_button_group;
      LinearLayout llButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (llButtonGroup == null) {
        break missingId;
      }

      // The content view is the root layout itself.
      ConstraintLayout llContentView = (ConstraintLayout) rootView;

      // Lookups resume after the root is cast. Because the cast comes after ten successful
      // lookups, a root of the wrong class is reported only when those ten ids exist. Otherwise
      // the missing id is reported first.
      id = R.id.ll_history_time_chart;
      LinearLayout llHistoryTimeChart = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryTimeChart == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_more_not_login;
      LinearLayout llMoreNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (llMoreNotLogin == null) {
        break missingId;
      }

      id = R.id.ll_stock_title;
      LinearLayout llStockTitle = ViewBindings.findChildViewById(rootView, id);
      if (llStockTitle == null) {
        break missingId;
      }

      // Bound as the indicator library's own class; any tab navigator or adapter for it is not set
      // here and must be attached by the caller.
      id = R.id.magic_stock_manger;
      MagicIndicator magicStockManger = ViewBindings.findChildViewById(rootView, id);
      if (magicStockManger == null) {
        break missingId;
      }

      // rb01, rb02 and rb03 are found by their own ids wherever they sit in the tree,
      // independently of any RadioGroup field bound later.
      id = R.id.rb_01;
      RadioButton rb01 = ViewBindings.findChildViewById(rootView, id);
      if (rb01 == null) {
        break missingId;
      }

      id = R.id.rb_02;
      RadioButton rb02 = ViewBindings.findChildViewById(rootView, id);
      if (rb02 == null) {
        break missingId;
      }

      id = R.id.rb_03;
      RadioButton rb03 = ViewBindings.findChildViewById(rootView, id);
      if (rb03 == null) {
        break missingId;
      }

      id = R.id.rb_all_close;
      RadioButton rbAllClose = ViewBindings.findChildViewById(rootView, id);
      if (rbAllClose == null) {
        break missingId;
      }

      id = R.id.rb_all_open;
      RadioButton rbAllOpen = ViewBindings.findChildViewById(rootView, id);
      if (rbAllOpen == null) {
        break missingId;
      }

      id = R.id.rb_more_last;
      RadioButton rbMoreLast = ViewBindings.findChildViewById(rootView, id);
      if (rbMoreLast == null) {
        break missingId;
      }

      id = R.id.rb_more_optional;
      RadioButton rbMoreOptional = ViewBindings.findChildViewById(rootView, id);
      if (rbMoreOptional == null) {
        break missingId;
      }

      id = R.id.rb_smart_open;
      RadioButton rbSmartOpen = ViewBindings.findChildViewById(rootView, id);
      if (rbSmartOpen == null) {
        break missingId;
      }

      // If an id occurs more than once in the layout, the lookup returns a single match and the
      // other views with that id get no field.
      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.rg_bidding;
      RadioGroup rgBidding = ViewBindings.findChildViewById(rootView, id);
      if (rgBidding == null) {
        break missingId;
      }

      id = R.id.rg_more;
      RadioGroup rgMore = ViewBindings.findChildViewById(rootView, id);
      if (rgMore == null) {
        break missingId;
      }

      // Both lists are bound as plain RecyclerView instances. No adapter is set here, so they show
      // no rows until a caller attaches one.
      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.rv_stock;
      RecyclerView rvStock = ViewBindings.findChildViewById(rootView, id);
      if (rvStock == null) {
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

      // Bound with its custom text class, so its extra methods are reachable without a cast; a
      // plain TextView under this id would fail the assignment cast.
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

      id = R.id.tv_history_avg_price;
      DinMediumTextView tvHistoryAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryAvgPrice == null) {
        break missingId;
      }

      // Shares its type with tvMoreLogin; the constructor keeps the two apart only by argument
      // position.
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

      id = R.id.tv_more_login;
      RCTextView tvMoreLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLogin == null) {
        break missingId;
      }

      id = R.id.tv_open_price;
      TextView tvOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPrice == null) {
        break missingId;
      }

      // Resource names are case-sensitive, so tv_PB_value and tv_PE_value must keep their
      // upper-case letters in the layout for these lookups to succeed.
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

      // Last required lookup. Passing it means every local holds a non-null view, so the
      // constructor call below never receives a null.
      id = R.id.vw_stock_detail;
      CatchTryViewPager vwStockDetail = ViewBindings.findChildViewById(rootView, id);
      if (vwStockDetail == null) {
        break missingId;
      }

      // rootView is cast again here, and the same object is also passed as llContentView, so two
      // fields of the new binding refer to one ConstraintLayout.
      return new ActivityIndividualStockDetailLBinding((ConstraintLayout) rootView, RCFrameLayout,
          clStockPanel, historyTimeShareChartView, ivCloseH, ivLeftStock, ivMoreArrow, ivMoreClose,
          ivMoreOpen, ivRightStock, llButtonGroup, llContentView, llHistoryTimeChart, llMore,
          llMoreNotLogin, llStockTitle, magicStockManger, rb01, rb02, rb03, rbAllClose, rbAllOpen,
          rbMoreLast, rbMoreOptional, rbSmartOpen, rg, rgBidding, rgMore, rvGroup, rvStock,
          tvChangeHandValue, tvCirculationMarketValue, tvCurrentPrice, tvDayNext, tvDayPre,
          tvHistoryAvgPrice, tvHistoryDayClose, tvHistoryDayTime, tvHistoryPrice,
          tvHistoryPriceRatio, tvHistoryTime, tvMarketValue, tvMaxPriceKey, tvMaxPriceValue,
          tvMinPriceKey, tvMinPriceValue, tvMoreLogin, tvOpenPrice, tvPBValue, tvPEValue,
          tvPricePercentage, tvPriceRise, tvStockCode, tvStockForeheadValue, tvStockName,
          tvTodayOpenKey, tvTradeAmount, tvTradeVolumeValue, vwStockDetail);
    }
    // Reached only through a break out of the labelled block. getResourceName turns the numeric id
    // into the package:type/entry form, so a missing tv_stock_name gives a message ending in
    // id/tv_stock_name.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path. The exception also propagates out of both inflate
    // overloads, after the root has already been added to the parent when attachToParent was true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
