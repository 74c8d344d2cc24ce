/*
 * Connects PageHistoryEntrust's tab strip and ViewPager fields to their views by id, and sets them
 * to null on unbind.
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

public class PageHistoryEntrust_ViewBinding implements Unbinder {
  private PageHistoryEntrust target;

  @UiThread
  public PageHistoryEntrust_ViewBinding(PageHistoryEntrust target) {
    // Searches the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageHistoryEntrust_ViewBinding(PageHistoryEntrust target, View source) {
    this.target = target;

    // Fails fast with the quoted field name if the id is missing or has the wrong type.
    target.magicTopTab = Utils.findRequiredViewAsType(source, R.id.magic_top_tab, "field 'magicTopTab'", MagicIndicator.class);
    target.vpHistoryPager = Utils.findRequiredViewAsType(source, R.id.vp_history_pager, "field 'vpHistoryPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageHistoryEntrust target = this.target;
    // Rejects a repeated unbind, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicTopTab = null;
    target.vpHistoryPager = null;
  }
}
