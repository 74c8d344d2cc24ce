/*
 * Fills the three view fields of PageSystemMessage from a root view and sets them back to null on
 * unbind.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;

public class PageSystemMessage_ViewBinding implements Unbinder {
  private PageSystemMessage target;

  @UiThread
  public PageSystemMessage_ViewBinding(PageSystemMessage target) {
    // With no source given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageSystemMessage_ViewBinding(PageSystemMessage target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or of another type; the quoted field
    // name is used in that error.
    target.rvSystemMessage = Utils.findRequiredViewAsType(source, R.id.rv_system_message, "field 'rvSystemMessage'", RecyclerView.class);
    target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
    target.flContentPanel = Utils.findRequiredViewAsType(source, R.id.fl_content_panel, "field 'flContentPanel'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageSystemMessage target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSystemMessage = null;
    target.srLayoutRefresh = null;
    target.flContentPanel = null;
  }
}
