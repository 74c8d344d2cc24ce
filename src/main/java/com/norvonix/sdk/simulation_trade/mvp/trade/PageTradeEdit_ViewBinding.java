/*
 * Connects PageTradeEdit's rvTradeList and slLayoutRefresh fields to views in its layout and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view; findRequiredViewAsType throws, naming the field, when a view is missing or of another
 * type.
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

public class PageTradeEdit_ViewBinding implements Unbinder {
  private PageTradeEdit target;

  @UiThread
  public PageTradeEdit_ViewBinding(PageTradeEdit target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageTradeEdit_ViewBinding(PageTradeEdit target, View source) {
    this.target = target;

    target.rvTradeList = Utils.findRequiredViewAsType(source, R.id.rv_trade_list, "field 'rvTradeList'", RecyclerView.class);
    target.slLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sl_layout_refresh, "field 'slLayoutRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageTradeEdit target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTradeList = null;
    target.slLayoutRefresh = null;
  }
}
