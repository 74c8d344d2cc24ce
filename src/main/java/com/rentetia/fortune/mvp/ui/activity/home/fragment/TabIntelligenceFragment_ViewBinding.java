/*
 * ButterKnife view binding for TabIntelligenceFragment: the constructor finds three views in
 * source by id and assigns them to the fragment's fields, and unbind sets those fields back to
 * null. The required lookups fail with an error naming the field when a view is missing or has the
 * wrong type.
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

public class TabIntelligenceFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which marks the binding as released.
   */
  private TabIntelligenceFragment target;

  @UiThread
  public TabIntelligenceFragment_ViewBinding(TabIntelligenceFragment target, View source) {
    this.target = target;

    target.rvIntelligenceList = Utils.findRequiredViewAsType(source, R.id.rv_intelligence_list, "field 'rvIntelligenceList'", RecyclerView.class);
    target.vwTopBar = Utils.findRequiredView(source, R.id.vw_top_bar, "field 'vwTopBar'");
    target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabIntelligenceFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvIntelligenceList = null;
    target.vwTopBar = null;
    target.srLayoutRefresh = null;
  }
}
