/*
 * Looks up the pager and tab strip of PageStockOperatePanel by id, assigns them to its fields, and
 * clears them again on unbind.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvonix.sdk.simulation_trade.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PageStockOperatePanel_ViewBinding implements Unbinder {
  private PageStockOperatePanel target;

  @UiThread
  public PageStockOperatePanel_ViewBinding(PageStockOperatePanel target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageStockOperatePanel_ViewBinding(PageStockOperatePanel target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, naming the field in
    // the message.
    target.panelsTitleContainer = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'panelsTitleContainer'", MagicIndicator.class);
    target.panelsContainer = Utils.findRequiredViewAsType(source, R.id.panels_container, "field 'panelsContainer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageStockOperatePanel target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.panelsTitleContainer = null;
    target.panelsContainer = null;
  }
}
