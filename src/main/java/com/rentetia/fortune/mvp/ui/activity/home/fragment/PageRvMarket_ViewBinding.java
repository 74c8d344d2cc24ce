/*
 * Connects a PageRvMarket instance to its layout: the constructor finds the refresh layout and the
 * VerticalRecycleView list by id and stores them in the page's fields, and unbind clears both. A
 * missing id, or a view of another class, fails at bind time. Calling unbind twice throws
 * IllegalStateException.
 */
package com.rentetia.fortune.mvp.ui.activity.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.widget.VerticalRecycleView;

public class PageRvMarket_ViewBinding implements Unbinder {
  private PageRvMarket target;

  @UiThread
  public PageRvMarket_ViewBinding(PageRvMarket target, View source) {
    this.target = target;

    target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
    target.rvStockContent = Utils.findRequiredViewAsType(source, R.id.rv_stock_content, "field 'rvStockContent'", VerticalRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageRvMarket target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srLayoutRefresh = null;
    target.rvStockContent = null;
  }
}
