/*
 * Binds the views of a PageFundCart layout to that fragment's fields and clears them again. The
 * constructor looks up each view in the given root by its resource id and stores it on the target.
 * unbind() later nulls the same fields and forgets the target, so it can succeed only once per
 * binding object.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.chartview.other.BarChartUpView;
import com.github.mikephil.charting.charts.PieChart;
import com.rentetia.fortune.R;

public class PageFundCart_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null here marks the binding as already
   * released, which is what the guard in unbind() checks.
   */
  private PageFundCart target;

  /**
   * Runs on the UI thread. Source is the inflated root holding every id looked up below. The
   * lookups write straight into the target's fields, so those fields cannot be private.
   */
  @UiThread
  public PageFundCart_ViewBinding(PageFundCart target, View source) {
    this.target = target;

    // Every lookup here is optional: when the id is absent from the inflated layout, the field is
    // left null instead of failing. Code in PageFundCart must null-check any of these views that a
    // layout may omit. The description string names the field in ButterKnife's error if the view
    // found has the wrong class.
    target.pcTradeFund = Utils.findOptionalViewAsType(source, R.id.pc_trade_fund, "field 'pcTradeFund'", PieChart.class);
    target.tvSuperInnerValue = Utils.findOptionalViewAsType(source, R.id.tv_super_inner_value, "field 'tvSuperInnerValue'", TextView.class);
    target.tvBigInnerValue = Utils.findOptionalViewAsType(source, R.id.tv_big_inner_value, "field 'tvBigInnerValue'", TextView.class);
    target.tvCenterInnerValue = Utils.findOptionalViewAsType(source, R.id.tv_center_inner_value, "field 'tvCenterInnerValue'", TextView.class);
    target.tvSmallInnerValue = Utils.findOptionalViewAsType(source, R.id.tv_small_inner_value, "field 'tvSmallInnerValue'", TextView.class);
    target.tvSmallOutValue = Utils.findOptionalViewAsType(source, R.id.tv_small_out_value, "field 'tvSmallOutValue'", TextView.class);
    target.tvSmallNetOut = Utils.findOptionalViewAsType(source, R.id.tv_small_net_out, "field 'tvSmallNetOut'", TextView.class);
    target.tvCenterOutValue = Utils.findOptionalViewAsType(source, R.id.tv_center_out_value, "field 'tvCenterOutValue'", TextView.class);
    target.tvBigOutValue = Utils.findOptionalViewAsType(source, R.id.tv_big_out_value, "field 'tvBigOutValue'", TextView.class);
    target.tvSuperOutValue = Utils.findOptionalViewAsType(source, R.id.tv_super_out_value, "field 'tvSuperOutValue'", TextView.class);
    target.tvSuperNetOut = Utils.findOptionalViewAsType(source, R.id.tv_super_net_out, "field 'tvSuperNetOut'", TextView.class);
    target.tvBigNetOut = Utils.findOptionalViewAsType(source, R.id.tv_big_net_out, "field 'tvBigNetOut'", TextView.class);
    target.tvCenterNetOut = Utils.findOptionalViewAsType(source, R.id.tv_center_net_out, "field 'tvCenterNetOut'", TextView.class);
    target.tvSuperInner = Utils.findOptionalViewAsType(source, R.id.tv_super_inner, "field 'tvSuperInner'", TextView.class);
    target.tvSuperOut = Utils.findOptionalViewAsType(source, R.id.tv_super_out, "field 'tvSuperOut'", TextView.class);
    target.tvBigInner = Utils.findOptionalViewAsType(source, R.id.tv_big_inner, "field 'tvBigInner'", TextView.class);
    target.tvBigOut = Utils.findOptionalViewAsType(source, R.id.tv_big_out, "field 'tvBigOut'", TextView.class);
    target.tvCenterInner = Utils.findOptionalViewAsType(source, R.id.tv_center_inner, "field 'tvCenterInner'", TextView.class);
    target.tvCenterOut = Utils.findOptionalViewAsType(source, R.id.tv_center_out, "field 'tvCenterOut'", TextView.class);
    target.tvSmallInner = Utils.findOptionalViewAsType(source, R.id.tv_small_inner, "field 'tvSmallInner'", TextView.class);
    target.tvSmallOut = Utils.findOptionalViewAsType(source, R.id.tv_small_out, "field 'tvSmallOut'", TextView.class);
    // The same optional lookup binds the day selector group and the custom bar chart. A view of
    // the wrong class for any id makes the cast fail at bind time rather than later.
    target.rgDaySelect = Utils.findOptionalViewAsType(source, R.id.rg_day_select, "field 'rgDaySelect'", RadioGroup.class);
    target.bvMainChart = Utils.findOptionalViewAsType(source, R.id.bv_main_chart, "field 'bvMainChart'", BarChartUpView.class);
    target.tvInnerValue = Utils.findOptionalViewAsType(source, R.id.tv_inner_value, "field 'tvInnerValue'", TextView.class);
  }

  /**
   * Releases the views so the fragment stops holding them once its view is gone. A second call
   * throws, because target was already set to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PageFundCart target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind() hit the guard above.
    this.target = null;

    // Nulls exactly the fields the constructor assigned, in the same order. A field added to the
    // constructor needs a matching line here, or it keeps its view after unbinding.
    target.pcTradeFund = null;
    target.tvSuperInnerValue = null;
    target.tvBigInnerValue = null;
    target.tvCenterInnerValue = null;
    target.tvSmallInnerValue = null;
    target.tvSmallOutValue = null;
    target.tvSmallNetOut = null;
    target.tvCenterOutValue = null;
    target.tvBigOutValue = null;
    target.tvSuperOutValue = null;
    target.tvSuperNetOut = null;
    target.tvBigNetOut = null;
    target.tvCenterNetOut = null;
    target.tvSuperInner = null;
    target.tvSuperOut = null;
    target.tvBigInner = null;
    target.tvBigOut = null;
    target.tvCenterInner = null;
    target.tvCenterOut = null;
    target.tvSmallInner = null;
    target.tvSmallOut = null;
    target.rgDaySelect = null;
    target.bvMainChart = null;
    target.tvInnerValue = null;
  }
}
