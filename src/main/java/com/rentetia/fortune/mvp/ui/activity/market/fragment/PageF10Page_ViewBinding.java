/*
 * Binds PageF10Page's loading scroll view and content frame from the inflated layout by ID.
 * unbind() nulls both fields and the target, and throws if called twice.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.fortune.R;

public class PageF10Page_ViewBinding implements Unbinder {
  private PageF10Page target;

  @UiThread
  public PageF10Page_ViewBinding(PageF10Page target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the ID is missing under source or the view is
    // not of the stated class.
    target.nsLoadingView = Utils.findRequiredViewAsType(source, R.id.ns_loading_view, "field 'nsLoadingView'", NestedScrollView.class);
    target.flContentView = Utils.findRequiredViewAsType(source, R.id.fl_content_view, "field 'flContentView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageF10Page target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsLoadingView = null;
    target.flContentView = null;
  }
}
