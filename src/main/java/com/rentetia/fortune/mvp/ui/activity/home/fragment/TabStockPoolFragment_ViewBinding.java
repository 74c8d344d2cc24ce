/*
 * Sets TabStockPoolFragment's llContentView (as a FrameLayout) and vwTopBar from their ids in the
 * source view, and nulls both on unbind. A lookup fails on a missing id or a wrong type, and a
 * second unbind throws IllegalStateException.
 */
package com.rentetia.fortune.mvp.ui.activity.home.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.fortune.R;

public class TabStockPoolFragment_ViewBinding implements Unbinder {
  private TabStockPoolFragment target;

  @UiThread
  public TabStockPoolFragment_ViewBinding(TabStockPoolFragment target, View source) {
    this.target = target;

    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'llContentView'", FrameLayout.class);
    target.vwTopBar = Utils.findRequiredView(source, R.id.vw_top_bar, "field 'vwTopBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TabStockPoolFragment target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContentView = null;
    target.vwTopBar = null;
  }
}
