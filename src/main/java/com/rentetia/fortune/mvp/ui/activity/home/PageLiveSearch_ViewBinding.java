/*
 * Binds the search result list, cancel text and search input of PageLiveSearch to views under a
 * root view. By default that root is the activity window's decor view, so the content view must
 * already be set. unbind clears the three fields and throws if called again.
 */
package com.rentetia.fortune.mvp.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.fortune.R;

public class PageLiveSearch_ViewBinding implements Unbinder {
  private PageLiveSearch target;

  @UiThread
  public PageLiveSearch_ViewBinding(PageLiveSearch target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageLiveSearch_ViewBinding(PageLiveSearch target, View source) {
    this.target = target;

    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.tvSearchCancel = Utils.findRequiredViewAsType(source, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    // The field name and the layout id differ here. The description string names the field, so a
    // lookup error points at editStockSearch rather than the id.
    target.editStockSearch = Utils.findRequiredViewAsType(source, R.id.edt_stock_search, "field 'editStockSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageLiveSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearchResult = null;
    target.tvSearchCancel = null;
    target.editStockSearch = null;
  }
}
