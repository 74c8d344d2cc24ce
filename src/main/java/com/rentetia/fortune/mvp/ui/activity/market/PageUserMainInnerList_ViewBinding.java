/*
 * Looks up the activity's pager and tab indicator in its window and assigns them to the activity's
 * fields, then clears both fields in unbind. The one-argument constructor uses the window's decor
 * view as the search root.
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

public class PageUserMainInnerList_ViewBinding implements Unbinder {
  private PageUserMainInnerList target;

  @UiThread
  public PageUserMainInnerList_ViewBinding(PageUserMainInnerList target) {
    // The decor view is the top of the window's view tree, so it holds every view from the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    PageUserMainInnerList target = this.target;
    if (target == null) {
      // Calling unbind a second time fails here, because the target reference was cleared on the
      // first call.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.vp_plate_page = null;
    target.miCenterTab = null;
  }

  @UiThread
  public PageUserMainInnerList_ViewBinding(PageUserMainInnerList target, View view) {
    this.target = target;

    target.vp_plate_page = Utils.findRequiredViewAsType(view, R.id.vp_plate_page, "field 'vp_plate_page'", UINoMoveViewpager.class);
    target.miCenterTab = Utils.findRequiredViewAsType(view, R.id.mi_center_tab, "field 'miCenterTab'", MagicIndicator.class);
  }
}
