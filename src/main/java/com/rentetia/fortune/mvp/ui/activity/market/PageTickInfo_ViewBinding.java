/*
 * Binds the eight view fields of PageTickInfo from a root view and clears them on unbind. Lookups
 * here are required, so a layout missing any of these ids fails at bind time with an error naming
 * the field instead of leaving it null.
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

public class PageTickInfo_ViewBinding implements Unbinder {
  private PageTickInfo target;

  @UiThread
  public PageTickInfo_ViewBinding(PageTickInfo target) {
    // Uses the window decor view as root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageTickInfo_ViewBinding(PageTickInfo target, View source) {
    this.target = target;

    // Each call throws if the id is absent under source or the view is not of the given class.
    target.rvStockTick = Utils.findRequiredViewAsType(source, R.id.rv_stock_tick, "field 'rvStockTick'", RecyclerView.class);
    target.tvSearchName = Utils.findRequiredViewAsType(source, R.id.tv_search_name, "field 'tvSearchName'", TextView.class);
    target.tvStockRate = Utils.findRequiredViewAsType(source, R.id.tv_stock_rate, "field 'tvStockRate'", TextView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ivRightRefresh = Utils.findRequiredViewAsType(source, R.id.iv_right_refresh, "field 'ivRightRefresh'", ImageView.class);
    target.ivDetailsBack = Utils.findRequiredViewAsType(source, R.id.iv_details_back, "field 'ivDetailsBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageTickInfo target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes any later unbind call throw instead of nulling the fields
    // twice.
    this.target = null;

    // Must stay in step with the fields set in the constructor, or a view stays referenced after
    // unbind.
    target.rvStockTick = null;
    target.tvSearchName = null;
    target.tvStockRate = null;
    target.tvNewPrice = null;
    target.tvAmount = null;
    target.tvTitleName = null;
    target.ivRightRefresh = null;
    target.ivDetailsBack = null;
  }
}
