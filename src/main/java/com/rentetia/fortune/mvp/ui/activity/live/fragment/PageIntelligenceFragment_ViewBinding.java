/*
 * Assigns the fragment's two bound view fields by looking up their ids in the given root view, and
 * sets them back to null on unbind.
 */
package com.rentetia.fortune.mvp.ui.activity.live.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;

public class PageIntelligenceFragment_ViewBinding implements Unbinder {
  private PageIntelligenceFragment target;

  @UiThread
  public PageIntelligenceFragment_ViewBinding(PageIntelligenceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view with this id is missing or has a different type.
    target.rvIntelligenceList = Utils.findRequiredViewAsType(source, R.id.rv_intelligence_list, "field 'rvIntelligenceList'", RecyclerView.class);
    target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageIntelligenceFragment target = this.target;
    // unbind works only once: target is nulled next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvIntelligenceList = null;
    target.srLayoutRefresh = null;
  }
}
