/*
 * Connects three view fields of TimeSpecificDealFragment to views looked up by ID in the given
 * root view, and clears them again in unbind. The constructor resolves each field with
 * findRequiredViewAsType, which checks that the view exists and has the expected type. unbind
 * nulls the fields and drops the target reference.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.fortune.R;

public class TimeSpecificDealFragment_ViewBinding implements Unbinder {
  private TimeSpecificDealFragment target;

  @UiThread
  public TimeSpecificDealFragment_ViewBinding(TimeSpecificDealFragment target, View source) {
    this.target = target;

    target.rvSpecificDeal = Utils.findRequiredViewAsType(source, R.id.rv_more_pen, "field 'rvSpecificDeal'", RecyclerView.class);
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'llContentView'", LinearLayout.class);
    target.tvMoreLook = Utils.findRequiredViewAsType(source, R.id.tv_more_look, "field 'tvMoreLook'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeSpecificDealFragment target = this.target;
    // A second unbind finds the target already cleared and throws, rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSpecificDeal = null;
    target.llContentView = null;
    target.tvMoreLook = null;
  }
}
