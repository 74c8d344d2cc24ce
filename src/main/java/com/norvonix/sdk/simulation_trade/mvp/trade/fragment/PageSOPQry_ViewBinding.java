/*
 * Binds the four LinearLayout rows of PageSOPQry by resource id and clears them again on unbind;
 * the fragment sets up its own click handling through RxView, so no listeners are set or removed
 * here.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvonix.sdk.simulation_trade.R;

public class PageSOPQry_ViewBinding implements Unbinder {
  private PageSOPQry target;

  @UiThread
  public PageSOPQry_ViewBinding(PageSOPQry target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view is not a
    // LinearLayout.
    target.todayDeals = Utils.findRequiredViewAsType(source, R.id.today_deals, "field 'todayDeals'", LinearLayout.class);
    target.todayOrders = Utils.findRequiredViewAsType(source, R.id.today_orders, "field 'todayOrders'", LinearLayout.class);
    target.hisDeals = Utils.findRequiredViewAsType(source, R.id.his_deals, "field 'hisDeals'", LinearLayout.class);
    target.hisOrders = Utils.findRequiredViewAsType(source, R.id.his_orders, "field 'hisOrders'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageSOPQry target = this.target;
    // A second unbind throws, because the first one leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.todayDeals = null;
    target.todayOrders = null;
    target.hisDeals = null;
    target.hisOrders = null;
  }
}
