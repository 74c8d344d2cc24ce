/*
 * Binds KlineStockFragment's chart, average labels, kline data labels and control views from a
 * root view, and sets each field back to null in unbind. Required lookups throw when an id is
 * missing or has the wrong type. Optional lookups and findViewById calls leave a field null
 * instead. No click listeners are attached here, so unbind only clears fields. Unlike the plate
 * fragment's binder, llController is optional and tv_ma_value is bound in addition.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.chartview.KLineChart;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rentetia.fortune.R;

public class KlineStockFragment_ViewBinding implements Unbinder {
  private KlineStockFragment target;

  @UiThread
  public KlineStockFragment_ViewBinding(KlineStockFragment target, View source) {
    this.target = target;

    target.kline_chart = Utils.findRequiredViewAsType(source, R.id.kline_chart, "field 'kline_chart'", KLineChart.class);
    target.vLeft = Utils.findRequiredView(source, R.id.v_left, "field 'vLeft'");
    target.vRight = Utils.findRequiredView(source, R.id.v_right, "field 'vRight'");
    // vAdd and vSub use findViewById directly, so they are null when the layout has no such views.
    target.vAdd = source.findViewById(R.id.v_add);
    target.vSub = source.findViewById(R.id.v_sub);
    target.tvAvg1 = Utils.findRequiredViewAsType(source, R.id.tv_avg1, "field 'tvAvg1'", TextView.class);
    target.tvAvg2 = Utils.findRequiredViewAsType(source, R.id.tv_avg2, "field 'tvAvg2'", TextView.class);
    target.tvAvg3 = Utils.findRequiredViewAsType(source, R.id.tv_avg3, "field 'tvAvg3'", TextView.class);
    target.tvAvg4 = Utils.findRequiredViewAsType(source, R.id.tv_avg4, "field 'tvAvg4'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Optional here, so llController may be null and code using it must check first.
    target.llController = Utils.findOptionalViewAsType(source, R.id.ll_controller, "field 'llController'", RelativeLayout.class);
    target.iv_setting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    target.ll_content_data = Utils.findRequiredViewAsType(source, R.id.ll_content_data, "field 'll_content_data'", ConstraintLayout.class);
    target.tv_left_klinedata = Utils.findRequiredViewAsType(source, R.id.tv_left_klinedata, "field 'tv_left_klinedata'", TextView.class);
    target.tv_kline_ma5 = Utils.findRequiredViewAsType(source, R.id.tv_kline_ma5, "field 'tv_kline_ma5'", TextView.class);
    target.tv_ma_value = Utils.findRequiredViewAsType(source, R.id.tv_ma_value, "field 'tv_ma_value'", TextView.class);
    target.tv_kline_ma10 = Utils.findRequiredViewAsType(source, R.id.tv_kline_ma10, "field 'tv_kline_ma10'", TextView.class);
    target.tv_right_klinedata = Utils.findRequiredViewAsType(source, R.id.tv_right_klinedata, "field 'tv_right_klinedata'", TextView.class);
    target.ivLayoutLandscape = Utils.findRequiredViewAsType(source, R.id.iv_layout_landscape, "field 'ivLayoutLandscape'", ImageView.class);
    target.vMore = source.findViewById(R.id.v_more);
    target.qbTouchChange = Utils.findOptionalViewAsType(source, R.id.qb_touch_change, "field 'qbTouchChange'", QMUIRoundButton.class);
    // qbTouchChange and rvFeatureIndex are optional, so a layout without them binds them as null.
    target.rvFeatureIndex = Utils.findOptionalViewAsType(source, R.id.rv_feature_index, "field 'rvFeatureIndex'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KlineStockFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target before the fields means any later unbind fails at the check above.
    this.target = null;

    target.kline_chart = null;
    target.vLeft = null;
    target.vRight = null;
    target.vAdd = null;
    target.vSub = null;
    target.tvAvg1 = null;
    target.tvAvg2 = null;
    target.tvAvg3 = null;
    target.tvAvg4 = null;
    target.tvTime = null;
    target.llController = null;
    target.iv_setting = null;
    target.ll_content_data = null;
    target.tv_left_klinedata = null;
    target.tv_kline_ma5 = null;
    target.tv_ma_value = null;
    target.tv_kline_ma10 = null;
    target.tv_right_klinedata = null;
    target.ivLayoutLandscape = null;
    target.vMore = null;
    target.qbTouchChange = null;
    target.rvFeatureIndex = null;
  }
}
