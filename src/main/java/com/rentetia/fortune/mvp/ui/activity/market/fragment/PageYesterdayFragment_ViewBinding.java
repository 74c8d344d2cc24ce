/*
 * Sets the fragment's tvYesterdayRate field to the required chart view with id tv_yesterday_rate,
 * and unbind sets it back to null. The target is cleared on the first unbind, so a second unbind
 * throws IllegalStateException.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.chartview.TrendPlateSmallChartView;
import com.rentetia.fortune.R;

public class PageYesterdayFragment_ViewBinding implements Unbinder {
  private PageYesterdayFragment target;

  @UiThread
  public PageYesterdayFragment_ViewBinding(PageYesterdayFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a TrendPlateSmallChartView, and the quoted field
    // name appears in that error.
    target.tvYesterdayRate = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_rate, "field 'tvYesterdayRate'", TrendPlateSmallChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageYesterdayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYesterdayRate = null;
  }
}
