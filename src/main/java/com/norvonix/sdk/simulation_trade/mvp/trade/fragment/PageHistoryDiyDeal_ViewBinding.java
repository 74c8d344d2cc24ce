/*
 * Looks up each bound view of PageHistoryDiyDeal by id in the given root view, casts it and stores
 * it on the fragment's fields; unbind clears them again. findRequiredViewAsType throws if an id is
 * missing or the view is of the wrong class.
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

public class PageHistoryDiyDeal_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private PageHistoryDiyDeal target;

  @UiThread
  public PageHistoryDiyDeal_ViewBinding(PageHistoryDiyDeal target, View source) {
    this.target = target;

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
    PageHistoryDiyDeal target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed views.
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.qbConfirmItem = null;
    target.rvDiyPanel = null;
    target.rvTodayDeal = null;
    target.srLayoutRefresh = null;
  }
}
