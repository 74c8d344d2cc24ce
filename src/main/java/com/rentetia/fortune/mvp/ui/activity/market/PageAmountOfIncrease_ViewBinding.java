/*
 * Binds the PageAmountOfIncrease activity's required TableView to its contentContainer field and
 * clears it again on unbind, so the field is usable only between construction and unbind().
 */
package com.rentetia.fortune.mvp.ui.activity.market;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrencoskun.tableview.TableView;
import com.rentetia.fortune.R;

public class PageAmountOfIncrease_ViewBinding implements Unbinder {
  private PageAmountOfIncrease target;

  @UiThread
  public PageAmountOfIncrease_ViewBinding(PageAmountOfIncrease target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageAmountOfIncrease_ViewBinding(PageAmountOfIncrease target, View source) {
    this.target = target;

    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", TableView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageAmountOfIncrease target = this.target;
    // Calling unbind() a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentContainer = null;
  }
}
