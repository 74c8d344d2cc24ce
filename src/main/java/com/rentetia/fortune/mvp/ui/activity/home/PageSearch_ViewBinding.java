/*
 * Binds five views of PageSearch, all looked up by id under a root view that defaults to the
 * activity's decor view: a hot-search list, a result list, the cancel text, the search input and a
 * clear icon. A missing or mistyped view throws during construction, and the error names the
 * field. unbind nulls all five and throws on a second call.
 */
package com.rentetia.fortune.mvp.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.fortune.R;

public class PageSearch_ViewBinding implements Unbinder {
  private PageSearch target;

  @UiThread
  public PageSearch_ViewBinding(PageSearch target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageSearch_ViewBinding(PageSearch target, View source) {
    this.target = target;

    target.rvHotSearch = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'rvHotSearch'", RecyclerView.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.tvSearchCancel = Utils.findRequiredViewAsType(source, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    target.editStockSearch = Utils.findRequiredViewAsType(source, R.id.edt_stock_search, "field 'editStockSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before nulling it lets this call clear the fields, while any
    // later call sees null and fails.
    PageSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHotSearch = null;
    target.rvSearchResult = null;
    target.tvSearchCancel = null;
    target.editStockSearch = null;
    target.ivClear = null;
  }
}
