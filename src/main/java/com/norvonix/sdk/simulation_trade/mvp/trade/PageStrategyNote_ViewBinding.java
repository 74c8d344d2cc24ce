/*
 * Finds the three views of PageStrategyNote by id, assigns them to its fields, and clears those
 * fields again. The one-argument constructor searches the activity window's decor view, so the
 * layout must already be set. findRequiredViewAsType throws if a view is missing or has another
 * type.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvonix.sdk.simulation_trade.R;

public class PageStrategyNote_ViewBinding implements Unbinder {
  private PageStrategyNote target;

  @UiThread
  public PageStrategyNote_ViewBinding(PageStrategyNote target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageStrategyNote_ViewBinding(PageStrategyNote target, View source) {
    this.target = target;

    target.rvNoteList = Utils.findRequiredViewAsType(source, R.id.rv_note_list, "field 'rvNoteList'", RecyclerView.class);
    target.slLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sl_layout_refresh, "field 'slLayoutRefresh'", SmartRefreshLayout.class);
    target.fbAddNote = Utils.findRequiredViewAsType(source, R.id.fb_add_note, "field 'fbAddNote'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageStrategyNote target = this.target;
    // unbind works only once: target is set to null here, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNoteList = null;
    target.slLayoutRefresh = null;
    target.fbAddNote = null;
  }
}
