/*
 * Binds the activity's refresh layout and list fields to the views with matching ids, throwing if
 * either view is missing or of another type. The one-argument constructor searches the window's
 * decor view. unbind clears both fields and the stored target. A second unbind throws
 * IllegalStateException, so it must run only once per binding.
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

public class PageTodayEntrust_ViewBinding implements Unbinder {
  private PageTodayEntrust target;

  @UiThread
  public PageTodayEntrust_ViewBinding(PageTodayEntrust target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageTodayEntrust_ViewBinding(PageTodayEntrust target, View source) {
    this.target = target;

    target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
    target.rvTodayEntrust = Utils.findRequiredViewAsType(source, R.id.rv_today_entrust, "field 'rvTodayEntrust'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageTodayEntrust target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srLayoutRefresh = null;
    target.rvTodayEntrust = null;
  }
}
