/*
 * Fills the fragment's list and refresh-layout fields with the views found by id under the given
 * root, and clears both fields again on unbind.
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

public class PageStockUserOptional_ViewBinding implements Unbinder {
  private PageStockUserOptional target;

  @UiThread
  public PageStockUserOptional_ViewBinding(PageStockUserOptional target, View source) {
    this.target = target;

    target.rvUserOptional = Utils.findRequiredViewAsType(source, R.id.rv_user_optional, "field 'rvUserOptional'", RecyclerView.class);
    target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageStockUserOptional target = this.target;
    // Unbinding a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUserOptional = null;
    target.srLayoutRefresh = null;
  }
}
