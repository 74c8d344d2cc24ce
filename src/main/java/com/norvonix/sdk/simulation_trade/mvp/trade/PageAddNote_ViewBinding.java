/*
 * Finds the EditText with id edit_add_note under a root view and stores it in
 * PageAddNote.editAddNote; the one-argument constructor uses the window's decor view as that root.
 * unbind nulls the page reference first, so a second call throws IllegalStateException, and then
 * nulls the field.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvonix.sdk.simulation_trade.R;

public class PageAddNote_ViewBinding implements Unbinder {
  private PageAddNote page;

  @UiThread
  public PageAddNote_ViewBinding(PageAddNote target) {
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    PageAddNote page = this.page;
    if (page == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.page = null;

    page.editAddNote = null;
  }

  @UiThread
  public PageAddNote_ViewBinding(PageAddNote page, View source) {
    this.page = page;

    page.editAddNote = Utils.findRequiredViewAsType(source, R.id.edit_add_note, "field 'editAddNote'", EditText.class);
  }
}
