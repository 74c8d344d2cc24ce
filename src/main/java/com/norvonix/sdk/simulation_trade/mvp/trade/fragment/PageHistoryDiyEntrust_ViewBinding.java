/*
 * Connects a PageHistoryDiyEntrust instance to its inflated layout with ButterKnife. The
 * constructor looks up six views by resource id and stores them in the target's fields, and unbind
 * clears those same fields so the target no longer holds the views. No click listeners are
 * attached, so unbind has nothing to detach beyond the field references.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvonix.sdk.simulation_trade.R;

public class PageHistoryDiyEntrust_ViewBinding implements Unbinder {
  private PageHistoryDiyEntrust target;

  @UiThread
  public PageHistoryDiyEntrust_ViewBinding(PageHistoryDiyEntrust target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
    // of the requested class; the quoted text names the field in that error.
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.qbConfirmItem = Utils.findRequiredViewAsType(source, R.id.qb_confirm_item, "field 'qbConfirmItem'", QMUIRoundButton.class);
    target.rvDiyPanel = Utils.findRequiredViewAsType(source, R.id.rv_diy_panel, "field 'rvDiyPanel'", RelativeLayout.class);
    target.rvTodayDeal = Utils.findRequiredViewAsType(source, R.id.rv_today_deal, "field 'rvTodayDeal'", RecyclerView.class);
    target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageHistoryDiyEntrust target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartDate = null;
    target.tvEndDate = null;
    target.qbConfirmItem = null;
    target.rvDiyPanel = null;
    target.rvTodayDeal = null;
    target.srLayoutRefresh = null;
  }
}
