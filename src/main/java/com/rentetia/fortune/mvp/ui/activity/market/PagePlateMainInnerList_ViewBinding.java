/*
 * Finds the pager and tab indicator by id in the PagePlateMainInnerList view tree and stores them
 * in its fields, then clears them on unbind. findRequiredViewAsType fails if either view is
 * missing or has another type.
 */
package com.rentetia.fortune.mvp.ui.activity.market;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.widget.UINoMoveViewpager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PagePlateMainInnerList_ViewBinding implements Unbinder {
  private PagePlateMainInnerList target;

  @UiThread
  public PagePlateMainInnerList_ViewBinding(PagePlateMainInnerList target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PagePlateMainInnerList_ViewBinding(PagePlateMainInnerList target, View source) {
    this.target = target;

    target.vp_plate_page = Utils.findRequiredViewAsType(source, R.id.vp_plate_page, "field 'vp_plate_page'", UINoMoveViewpager.class);
    target.miCenterTab = Utils.findRequiredViewAsType(source, R.id.mi_center_tab, "field 'miCenterTab'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagePlateMainInnerList target = this.target;
    // A second unbind throws; target is cleared first, so the binding keeps no reference to the
    // activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_plate_page = null;
    target.miCenterTab = null;
  }
}
