/*
 * Connects TimePlateFragment's annotated view fields to the views of an inflated layout and later
 * clears them. The constructor fills each field by ID, and unbind nulls the same fields so the
 * fragment stops holding the views.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.chartview.TrendPlateChartView;
import com.rentetia.fortune.R;

public class TimePlateFragment_ViewBinding implements Unbinder {
    private TimePlateFragment target;

    @UiThread
    public TimePlateFragment_ViewBinding(TimePlateFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing from the layout or its view has
        // another type, so a layout change fails at bind time.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.trendChartView = Utils.findRequiredViewAsType(source, R.id.trend_chart_view, "field 'trendChartView'", TrendPlateChartView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPriceRatio = Utils.findRequiredViewAsType(source, R.id.tv_price_ratio, "field 'tvPriceRatio'", TextView.class);
        target.ivLayoutLandscape = Utils.findRequiredViewAsType(source, R.id.iv_layout_landscape, "field 'ivLayoutLandscape'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimePlateFragment target = this.target;
        // The target is cleared on the first unbind, so a second call throws instead of acting
        // twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.trendChartView = null;
        target.tvPrice = null;
        target.tvPriceRatio = null;
        target.ivLayoutLandscape = null;
    }
}
