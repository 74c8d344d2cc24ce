/*
 * Connects the views of a PageTradeFragment's inflated layout to its fields and later releases
 * them. The constructor looks up each view by id inside the given source view and stores it on the
 * target fragment; unbind reverses this by nulling the same fields. The constructor must run on
 * the UI thread with the fragment's already inflated root, and unbind may succeed only once per
 * binding, after which the fragment's view fields are null.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.view.DinMediaTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvonix.sdk.simulation_trade.R;
import com.norvonix.sdk.simulation_trade.mvp.widget.DragFloatActionLayout;

public class PageTradeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as cleared, which
   * is how unbind detects a second call.
   */
  private PageTradeFragment target;

  /**
   * Every lookup is required: if an id is absent from source, or the view is not of the stated
   * class, ButterKnife's Utils throws an exception whose message includes the quoted field
   * description. A layout change that drops or retypes one of these ids therefore fails here, at
   * bind time, rather than later when the field is used.
   */
  @UiThread
  public PageTradeFragment_ViewBinding(PageTradeFragment target, View source) {
    this.target = target;

    target.llRightNote = Utils.findRequiredViewAsType(source, R.id.ll_right_note, "field 'llRightNote'", DragFloatActionLayout.class);
    target.rvNowPosition = Utils.findRequiredViewAsType(source, R.id.rv_now_position, "field 'rvNowPosition'", RecyclerView.class);
    target.ivTradeState = Utils.findRequiredViewAsType(source, R.id.iv_trade_state, "field 'ivTradeState'", ImageView.class);
    target.llPanelAnalyze = Utils.findRequiredViewAsType(source, R.id.ll_panel_analyze, "field 'llPanelAnalyze'", LinearLayout.class);
    target.tvTotalEarnings = Utils.findRequiredViewAsType(source, R.id.tv_total_earnings, "field 'tvTotalEarnings'", DinMediaTextView.class);
    target.tvTotalProfit = Utils.findRequiredViewAsType(source, R.id.tv_total_profit, "field 'tvTotalProfit'", TextView.class);
    // The three model views are bound as plain View through findRequiredView, so no class check is
    // made on them and any view type in the layout is accepted.
    target.vwLineModel = Utils.findRequiredView(source, R.id.vw_line_model, "field 'vwLineModel'");
    target.glOneLine = Utils.findRequiredViewAsType(source, R.id.gl_one_line, "field 'glOneLine'", Guideline.class);
    target.vwLeftModel = Utils.findRequiredView(source, R.id.vw_left_model, "field 'vwLeftModel'");
    target.glTwoLine = Utils.findRequiredViewAsType(source, R.id.gl_two_line, "field 'glTwoLine'", Guideline.class);
    target.vwRightModel = Utils.findRequiredView(source, R.id.vw_right_model, "field 'vwRightModel'");
    target.tvPositionMarket = Utils.findRequiredViewAsType(source, R.id.tv_position_market, "field 'tvPositionMarket'", DinMediaTextView.class);
    target.tvUsrFund = Utils.findRequiredViewAsType(source, R.id.tv_usr_fund, "field 'tvUsrFund'", DinMediaTextView.class);
    target.tvTodayProfitRate = Utils.findRequiredViewAsType(source, R.id.tv_today_profit_rate, "field 'tvTodayProfitRate'", TextView.class);
    target.tvTodayProfitValue = Utils.findRequiredViewAsType(source, R.id.tv_today_profit_value, "field 'tvTodayProfitValue'", DinMediaTextView.class);
    target.clProfitPanel = Utils.findRequiredViewAsType(source, R.id.cl_profit_panel, "field 'clProfitPanel'", ConstraintLayout.class);
    target.llTradeBuy = Utils.findRequiredViewAsType(source, R.id.ll_trade_buy, "field 'llTradeBuy'", LinearLayout.class);
    target.llTradeSell = Utils.findRequiredViewAsType(source, R.id.ll_trade_sell, "field 'llTradeSell'", LinearLayout.class);
    target.llTradeQuery = Utils.findRequiredViewAsType(source, R.id.ll_trade_query, "field 'llTradeQuery'", LinearLayout.class);
    target.llTradeNote = Utils.findRequiredViewAsType(source, R.id.ll_trade_note, "field 'llTradeNote'", LinearLayout.class);
    target.tvNowPosition = Utils.findRequiredViewAsType(source, R.id.tv_now_position, "field 'tvNowPosition'", TextView.class);
    target.slLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sl_layout_refresh, "field 'slLayoutRefresh'", SmartRefreshLayout.class);
    target.tvTotalEarningsKey = Utils.findRequiredViewAsType(source, R.id.tv_total_earnings_key, "field 'tvTotalEarningsKey'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageTradeFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the fragment and any later unbind
    // call takes the exception path above.
    this.target = null;

    // Nulling every view field lets the old view tree be garbage-collected while the fragment
    // instance lives on; this list must match the fields set in the constructor one for one.
    target.llRightNote = null;
    target.rvNowPosition = null;
    target.ivTradeState = null;
    target.llPanelAnalyze = null;
    target.tvTotalEarnings = null;
    target.tvTotalProfit = null;
    target.vwLineModel = null;
    target.glOneLine = null;
    target.vwLeftModel = null;
    target.glTwoLine = null;
    target.vwRightModel = null;
    target.tvPositionMarket = null;
    target.tvUsrFund = null;
    target.tvTodayProfitRate = null;
    target.tvTodayProfitValue = null;
    target.clProfitPanel = null;
    target.llTradeBuy = null;
    target.llTradeSell = null;
    target.llTradeQuery = null;
    target.llTradeNote = null;
    target.tvNowPosition = null;
    target.slLayoutRefresh = null;
    target.tvTotalEarningsKey = null;
  }
}
