/*
 * Binds the five view fields of PageCounselorTrade to their layout views by id and clears them
 * again on unbind. Each lookup must find a view of the stated type. The quoted field description
 * labels the error when it does not.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvonix.sdk.simulation_trade.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PageCounselorTrade_ViewBinding implements Unbinder {
  private PageCounselorTrade target;

  @UiThread
  public PageCounselorTrade_ViewBinding(PageCounselorTrade target) {
    // With no explicit root, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageCounselorTrade_ViewBinding(PageCounselorTrade target, View source) {
    this.target = target;

    target.miCenterTab = Utils.findRequiredViewAsType(source, R.id.mi_center_tab, "field 'miCenterTab'", MagicIndicator.class);
    target.uvCounselorPager = Utils.findRequiredViewAsType(source, R.id.uv_counselor_pager, "field 'uvCounselorPager'", ViewPager.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", ConstraintLayout.class);
    target.ivBackImg = Utils.findRequiredViewAsType(source, R.id.iv_back_img, "field 'ivBackImg'", ImageView.class);
    target.ivAddNote = Utils.findRequiredViewAsType(source, R.id.iv_add_note, "field 'ivAddNote'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageCounselorTrade target = this.target;
    // A second unbind throws. Clearing target first is what makes later calls fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.miCenterTab = null;
    target.uvCounselorPager = null;
    target.rlTitleBar = null;
    target.ivBackImg = null;
    target.ivAddNote = null;
  }
}
