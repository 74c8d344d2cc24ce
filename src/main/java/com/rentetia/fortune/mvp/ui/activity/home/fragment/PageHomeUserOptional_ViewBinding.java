/*
 * Butter Knife binding: the constructor finds both required views in source and stores them in the
 * fragment's fields, and unbind sets them back to null.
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

public class PageHomeUserOptional_ViewBinding implements Unbinder {
  private PageHomeUserOptional target;

  @UiThread
  public PageHomeUserOptional_ViewBinding(PageHomeUserOptional target, View source) {
    this.target = target;

    target.rvUserOptional = Utils.findRequiredViewAsType(source, R.id.rv_user_optional, "field 'rvUserOptional'", RecyclerView.class);
    target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageHomeUserOptional target = this.target;
    // Clearing target makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUserOptional = null;
    target.srLayoutRefresh = null;
  }
}
