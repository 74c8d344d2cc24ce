/*
 * Attaches the class-list RecyclerView and the SmartRefreshLayout from the inflated layout to
 * PageCurriculumCatalogue's fields, and unbind nulls them. Both lookups are required, so the
 * layout must contain both ids. unbind throws if called twice.
 */
package com.rentetia.fortune.mvp.ui.activity.curricukum.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;

public class PageCurriculumCatalogue_ViewBinding implements Unbinder {
  private PageCurriculumCatalogue target;

  @UiThread
  public PageCurriculumCatalogue_ViewBinding(PageCurriculumCatalogue target, View source) {
    this.target = target;

    // These fields must be set before PageCurriculumCatalogue.initData runs, since it configures
    // both views without null checks.
    target.rvPreviousList = Utils.findRequiredViewAsType(source, R.id.rv_previous_list, "field 'rvPreviousList'", RecyclerView.class);
    target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageCurriculumCatalogue target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPreviousList = null;
    target.srLayoutRefresh = null;
  }
}
