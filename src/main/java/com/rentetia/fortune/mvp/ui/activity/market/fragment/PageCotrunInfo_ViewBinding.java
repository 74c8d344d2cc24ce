/*
 * Binds PageCotrunInfo's single list field to the view with ID rv_cotrun_list, and releases it in
 * unbind().
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.fortune.R;

public class PageCotrunInfo_ViewBinding implements Unbinder {
  private PageCotrunInfo target;

  @UiThread
  public PageCotrunInfo_ViewBinding(PageCotrunInfo target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no such view, or if that view is not a
    // RecyclerView.
    target.rvCotrunList = Utils.findRequiredViewAsType(source, R.id.rv_cotrun_list, "field 'rvCotrunList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageCotrunInfo target = this.target;
    // Guards against a second unbind(), which would find nothing left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCotrunList = null;
  }
}
