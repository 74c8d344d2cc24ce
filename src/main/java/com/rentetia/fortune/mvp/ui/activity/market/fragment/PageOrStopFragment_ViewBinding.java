/*
 * Binds the single chart view of PageOrStopFragment's layout to its tvUpDownRate field, and nulls
 * it again in unbind(), which can succeed only once.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.chartview.TrendPlateSmallChartView;
import com.rentetia.fortune.R;

public class PageOrStopFragment_ViewBinding implements Unbinder {
  private PageOrStopFragment target;

  @UiThread
  public PageOrStopFragment_ViewBinding(PageOrStopFragment target, View source) {
    this.target = target;

    // A required lookup: binding throws if the layout lacks this id, so initChart() can use the
    // field without a null check.
    target.tvUpDownRate = Utils.findRequiredViewAsType(source, R.id.tv_up_down_rate, "field 'tvUpDownRate'", TrendPlateSmallChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageOrStopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpDownRate = null;
  }
}
