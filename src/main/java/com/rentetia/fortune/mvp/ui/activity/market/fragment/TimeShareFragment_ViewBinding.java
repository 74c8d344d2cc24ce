/*
 * Finds each of TimeShareFragment's eleven bound views by id in the source view and stores it in
 * the matching field; unbind clears the same eleven fields and detaches the target.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.chartview.TrendChartView;
import com.rentetia.fortune.R;

public class TimeShareFragment_ViewBinding implements Unbinder {
  /**
   * A null target marks the binding as already cleared.
   */
  private TimeShareFragment target;

  @UiThread
  public TimeShareFragment_ViewBinding(TimeShareFragment target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the type differs; the description
    // string names the field in that error.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.trendChartView = Utils.findRequiredViewAsType(source, R.id.trend_chart_view, "field 'trendChartView'", TrendChartView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceRatio = Utils.findRequiredViewAsType(source, R.id.tv_price_ratio, "field 'tvPriceRatio'", TextView.class);
    target.tvAvgPrice = Utils.findRequiredViewAsType(source, R.id.tv_avg_price, "field 'tvAvgPrice'", TextView.class);
    target.tvFiveTxt = Utils.findRequiredViewAsType(source, R.id.tv_five_txt, "field 'tvFiveTxt'", TextView.class);
    target.tvDetailTxt = Utils.findRequiredViewAsType(source, R.id.tv_detail_txt, "field 'tvDetailTxt'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The two underline views are plain View fields, so they are looked up without a type check.
    target.vwFiveLine = Utils.findRequiredView(source, R.id.vw_five_line, "field 'vwFiveLine'");
    target.vwDetailLine = Utils.findRequiredView(source, R.id.vw_detail_line, "field 'vwDetailLine'");
    target.ivLayoutLandscape = Utils.findRequiredViewAsType(source, R.id.iv_layout_landscape, "field 'ivLayoutLandscape'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeShareFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's own null checks on trendChartView and llContent take
    // effect.
    target.tvTime = null;
    target.trendChartView = null;
    target.tvPrice = null;
    target.tvPriceRatio = null;
    target.tvAvgPrice = null;
    target.tvFiveTxt = null;
    target.tvDetailTxt = null;
    target.llContent = null;
    target.vwFiveLine = null;
    target.vwDetailLine = null;
    target.ivLayoutLandscape = null;
  }
}
