/*
 * Binds PageNoteContent's three views by id, searching the given source view or, by default, the
 * activity window's decor view, and unbind sets them back to null once.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvonix.sdk.simulation_trade.R;

public class PageNoteContent_ViewBinding implements Unbinder {
  private PageNoteContent target;

  @UiThread
  public PageNoteContent_ViewBinding(PageNoteContent target) {
    // Searches the decor view, so the activity's layout must already be set when this constructor
    // runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageNoteContent_ViewBinding(PageNoteContent target, View source) {
    this.target = target;

    target.tvNoteTime = Utils.findRequiredViewAsType(source, R.id.tv_note_time, "field 'tvNoteTime'", TextView.class);
    target.tvNoteContent = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'tvNoteContent'", TextView.class);
    target.ivDeleteNote = Utils.findRequiredViewAsType(source, R.id.iv_delete_note, "field 'ivDeleteNote'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageNoteContent target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoteTime = null;
    target.tvNoteContent = null;
    target.ivDeleteNote = null;
  }
}
