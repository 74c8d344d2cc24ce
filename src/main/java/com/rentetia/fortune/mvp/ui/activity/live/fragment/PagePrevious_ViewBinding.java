/*
 * Fills the fragment's two bound view fields from an inflated view and clears them again. The
 * constructor looks up each id and fails when one is missing. unbind nulls both fields and the
 * target, so a second call throws.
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

public class PagePrevious_ViewBinding implements Unbinder {
  private PagePrevious target;

  /**
   * Needs the view that contains both ids, on the UI thread.
   */
  @UiThread
  public PagePrevious_ViewBinding(PagePrevious target, View source) {
    this.target = target;

    target.rvPreviousList = Utils.findRequiredViewAsType(source, R.id.rv_previous_list, "field 'rvPreviousList'", RecyclerView.class);
    target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagePrevious target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPreviousList = null;
    target.srLayoutRefresh = null;
  }
}
