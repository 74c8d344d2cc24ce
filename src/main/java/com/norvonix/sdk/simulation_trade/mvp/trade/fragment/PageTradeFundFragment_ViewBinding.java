/*
 * Butter Knife binding for PageTradeFundFragment: the constructor looks up four DinMediaTextView
 * fields and one ProfitLineChartView field in the source view and assigns them to the fragment,
 * and unbind() sets them back to null. The binding holds the fragment between those two calls, so
 * unbind() succeeds once and any later call throws.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.chartview.ProfitLineChartView;
import com.evvovik.android.stock.style.view.DinMediaTextView;
import com.norvonix.sdk.simulation_trade.R;

public class PageTradeFundFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null means the bindings are already cleared.
   */
  private PageTradeFundFragment fragment;

  @UiThread
  public PageTradeFundFragment_ViewBinding(PageTradeFundFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup requires the id to be present in source and to match the given type; the quoted
    // field name goes into Butter Knife's error if it is not.
    fragment.tvAccountProfit = Utils.findRequiredViewAsType(source, R.id.tv_account_profit, "field 'tvAccountProfit'", DinMediaTextView.class);
    fragment.tvPositionAvgScale = Utils.findRequiredViewAsType(source, R.id.tv_position_avg_scale, "field 'tvPositionAvgScale'", DinMediaTextView.class);
    fragment.tvMaxEarning = Utils.findRequiredViewAsType(source, R.id.tv_max_earning, "field 'tvMaxEarning'", DinMediaTextView.class);
    fragment.tvMaxFeedback = Utils.findRequiredViewAsType(source, R.id.tv_max_feedback, "field 'tvMaxFeedback'", DinMediaTextView.class);
    fragment.chartView = Utils.findRequiredViewAsType(source, R.id.chart_view, "field 'chartView'", ProfitLineChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageTradeFundFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the views are released, so a repeated unbind() hits the check above instead
    // of nulling the fields again.
    this.fragment = null;

    fragment.tvAccountProfit = null;
    fragment.tvPositionAvgScale = null;
    fragment.tvMaxEarning = null;
    fragment.tvMaxFeedback = null;
    fragment.chartView = null;
  }
}
