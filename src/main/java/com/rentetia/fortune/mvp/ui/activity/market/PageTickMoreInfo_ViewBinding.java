/*
 * Connects the seven view fields of PageTickMoreInfo to the views with the matching ids in a root
 * view, and sets them back to null on unbind.
 */
package com.rentetia.fortune.mvp.ui.activity.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.fortune.R;

public class PageTickMoreInfo_ViewBinding implements Unbinder {
  private PageTickMoreInfo target;

  @UiThread
  public PageTickMoreInfo_ViewBinding(PageTickMoreInfo target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageTickMoreInfo_ViewBinding(PageTickMoreInfo target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view with this id is missing or is not of the given
    // type.
    target.rvStockTick = Utils.findRequiredViewAsType(source, R.id.rv_stock_tick, "field 'rvStockTick'", RecyclerView.class);
    target.tvSearchName = Utils.findRequiredViewAsType(source, R.id.tv_search_name, "field 'tvSearchName'", TextView.class);
    target.tvStockRate = Utils.findRequiredViewAsType(source, R.id.tv_stock_rate, "field 'tvStockRate'", TextView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.ivRightRefresh = Utils.findRequiredViewAsType(source, R.id.iv_right_refresh, "field 'ivRightRefresh'", ImageView.class);
    target.ivDetailsBack = Utils.findRequiredViewAsType(source, R.id.iv_details_back, "field 'ivDetailsBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageTickMoreInfo target = this.target;
    // unbind works once; a second call throws IllegalStateException because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in PageTickMoreInfo that reads these fields sees null.
    target.rvStockTick = null;
    target.tvSearchName = null;
    target.tvStockRate = null;
    target.tvNewPrice = null;
    target.tvAmount = null;
    target.ivRightRefresh = null;
    target.ivDetailsBack = null;
  }
}
