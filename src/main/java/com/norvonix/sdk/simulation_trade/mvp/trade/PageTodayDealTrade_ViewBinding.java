/*
 * Binds the activity's refresh layout and list fields to views looked up by id, either in a given
 * root view or in the window's decor view, and clears those fields on unbind.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvonix.sdk.simulation_trade.R;

public class PageTodayDealTrade_ViewBinding implements Unbinder {
  private PageTodayDealTrade target;

  @UiThread
  public PageTodayDealTrade_ViewBinding(PageTodayDealTrade target) {
    // Searches the whole window when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageTodayDealTrade_ViewBinding(PageTodayDealTrade target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type, and names the
    // field in the message.
    target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
    target.rvBusinessInfo = Utils.findRequiredViewAsType(source, R.id.rv_business_info, "field 'rvBusinessInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageTodayDealTrade target = this.target;
    // Because target is cleared on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srLayoutRefresh = null;
    target.rvBusinessInfo = null;
  }
}
