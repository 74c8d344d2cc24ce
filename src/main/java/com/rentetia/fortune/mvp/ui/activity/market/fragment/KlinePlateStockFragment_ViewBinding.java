/*
 * Binds KlinePlateStockFragment's chart, labels and control views from a root view, and clears
 * them all again in unbind. Required lookups throw if a view is missing or has the wrong type.
 * Optional lookups and plain findViewById calls leave the field null, so code using those fields
 * must check for null. The settings icon gets a click listener that calls the fragment's
 * onSettingClick. The icon's view is kept in a field so unbind can detach that listener.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.chartview.KLineChart;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rentetia.fortune.R;

public class KlinePlateStockFragment_ViewBinding implements Unbinder {
  private KlinePlateStockFragment target;

  /**
   * Kept only so unbind can remove the click listener. It is null before construction finishes and
   * after unbind.
   */
  private View ivSettingView;

  @UiThread
  public KlinePlateStockFragment_ViewBinding(final KlinePlateStockFragment target, View source) {
    this.target = target;

    target.kline_chart = Utils.findRequiredViewAsType(source, R.id.kline_chart, "field 'kline_chart'", KLineChart.class);
    target.vLeft = Utils.findRequiredView(source, R.id.v_left, "field 'vLeft'");
    target.vRight = Utils.findRequiredView(source, R.id.v_right, "field 'vRight'");
    target.tvAvg1 = Utils.findRequiredViewAsType(source, R.id.tv_avg1, "field 'tvAvg1'", TextView.class);
    target.tvAvg2 = Utils.findRequiredViewAsType(source, R.id.tv_avg2, "field 'tvAvg2'", TextView.class);
    target.tvAvg3 = Utils.findRequiredViewAsType(source, R.id.tv_avg3, "field 'tvAvg3'", TextView.class);
    target.tvAvg4 = Utils.findRequiredViewAsType(source, R.id.tv_avg4, "field 'tvAvg4'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llController = Utils.findRequiredViewAsType(source, R.id.ll_controller, "field 'llController'", RelativeLayout.class);
    View view;
    // Looked up first as a plain View so the same reference can be cast into the field, stored for
    // unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onSettingClick'");
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    ivSettingView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap calls onSettingClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingClick();
      }
    });
    target.ll_content_data = Utils.findRequiredViewAsType(source, R.id.ll_content_data, "field 'll_content_data'", ConstraintLayout.class);
    target.tv_left_klinedata = Utils.findRequiredViewAsType(source, R.id.tv_left_klinedata, "field 'tv_left_klinedata'", TextView.class);
    target.tv_kline_ma5 = Utils.findRequiredViewAsType(source, R.id.tv_kline_ma5, "field 'tv_kline_ma5'", TextView.class);
    target.tv_kline_ma10 = Utils.findRequiredViewAsType(source, R.id.tv_kline_ma10, "field 'tv_kline_ma10'", TextView.class);
    target.tv_right_klinedata = Utils.findRequiredViewAsType(source, R.id.tv_right_klinedata, "field 'tv_right_klinedata'", TextView.class);
    // These three are optional, so each of them is null when the layout lacks that id.
    target.qbTouchChange = Utils.findOptionalViewAsType(source, R.id.qb_touch_change, "field 'qbTouchChange'", QMUIRoundButton.class);
    target.flBtnPanel = Utils.findOptionalViewAsType(source, R.id.fl_btn_panel, "field 'flBtnPanel'", FrameLayout.class);
    target.rvFeatureIndex = Utils.findOptionalViewAsType(source, R.id.rv_feature_index, "field 'rvFeatureIndex'", RecyclerView.class);
    // Plain findViewById, so these three fields stay null when absent and no exception is raised.
    target.vMore = source.findViewById(R.id.v_more);
    target.vAdd = source.findViewById(R.id.v_add);
    target.vSub = source.findViewById(R.id.v_sub);
    target.ivLayoutLandscape = Utils.findRequiredViewAsType(source, R.id.iv_layout_landscape, "field 'ivLayoutLandscape'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KlinePlateStockFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes a repeated unbind call hit the exception above.
    this.target = null;

    target.kline_chart = null;
    target.vLeft = null;
    target.vRight = null;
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
    target.tv_kline_ma10 = null;
    target.tv_right_klinedata = null;
    target.qbTouchChange = null;
    target.flBtnPanel = null;
    target.rvFeatureIndex = null;
    target.vMore = null;
    target.vAdd = null;
    target.vSub = null;
    target.ivLayoutLandscape = null;

    // Detaching the listener drops the listener's reference to the fragment. This only works when
    // the constructor has run fully, since ivSettingView is set during construction.
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
  }
}
