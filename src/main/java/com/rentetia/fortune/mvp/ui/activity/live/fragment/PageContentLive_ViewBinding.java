/*
 * Binds the fragment's list and refresh layout from a source view and clears them in unbind.
 * Utils.findRequiredViewAsType looks up each id and throws if the view is missing or not of the
 * given type.
 */
package com.rentetia.fortune.mvp.ui.activity.live.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jiguang.imui.messages.MessageList;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;

public class PageContentLive_ViewBinding implements Unbinder {
  private PageContentLive target;

  @UiThread
  public PageContentLive_ViewBinding(PageContentLive target, View source) {
    this.target = target;

    target.rvContebntLive = Utils.findRequiredViewAsType(source, R.id.rv_interaction_list, "field 'rvContebntLive'", MessageList.class);
    target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageContentLive target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContebntLive = null;
    target.srLayoutRefresh = null;
  }
}
