/*
 * Binds TimePenFragment's list and more button from the inflated view by id, failing if either
 * view is missing or of the wrong type, and clears both fields again on unbind.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.fortune.R;

public class TimePenFragment_ViewBinding implements Unbinder {
  private TimePenFragment target;

  @UiThread
  public TimePenFragment_ViewBinding(TimePenFragment target, View source) {
    this.target = target;

    target.pd_refresh_view = Utils.findRequiredViewAsType(source, R.id.rv_more_pen, "field 'pd_refresh_view'", RecyclerView.class);
    target.tvMoreLook = Utils.findRequiredViewAsType(source, R.id.tv_more_look, "field 'tvMoreLook'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimePenFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pd_refresh_view = null;
    target.tvMoreLook = null;
  }
}
