/*
 * Binds PageUserOptional's two view fields: the constructor looks up the list and the refresh
 * layout by id in the given view and stores them on the target, and unbind sets them back to null.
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

public class PageUserOptional_ViewBinding implements Unbinder {
  private PageUserOptional target;

  @UiThread
  public PageUserOptional_ViewBinding(PageUserOptional target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.rvUserOptional = Utils.findRequiredViewAsType(source, R.id.rv_user_optional, "field 'rvUserOptional'", RecyclerView.class);
    target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageUserOptional target = this.target;
    // Clearing target makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUserOptional = null;
    target.srLayoutRefresh = null;
  }
}
