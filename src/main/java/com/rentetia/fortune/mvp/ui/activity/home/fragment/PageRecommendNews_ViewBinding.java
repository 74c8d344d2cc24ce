/*
 * Connects a PageRecommendNews instance to its layout: the constructor finds the list and the
 * refresh layout by id and stores them in the page's fields, and unbind sets both back to null.
 * Each lookup throws if the id is missing or the view is of the wrong class. A second unbind
 * throws IllegalStateException.
 */
package com.rentetia.fortune.mvp.ui.activity.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;

public class PageRecommendNews_ViewBinding implements Unbinder {
  private PageRecommendNews target;

  @UiThread
  public PageRecommendNews_ViewBinding(PageRecommendNews target, View source) {
    this.target = target;

    target.rvRecommendItem = Utils.findRequiredViewAsType(source, R.id.rv_recommend_item, "field 'rvRecommendItem'", RecyclerView.class);
    target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageRecommendNews target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommendItem = null;
    target.srLayoutRefresh = null;
  }
}
