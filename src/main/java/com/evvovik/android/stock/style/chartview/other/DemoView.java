/*
 * Base chart view whose constructors and onSizeChanged only pass through to ChartView, with two
 * helpers that convert fixed dp paddings to pixels.
 */
package com.evvovik.android.stock.style.chartview.other;

import android.content.Context;
import android.util.AttributeSet;

import com.evvovik.android.stock.util.DensityUtil;

import org.xclcharts.view.ChartView;

public class DemoView extends ChartView {

    public DemoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DemoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DemoView(Context context) {
        super(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Entries 0 to 3 hold 40, 60, 20 and 40 dp in pixels. Each call builds a new array, so a
     * caller may change it freely.
     */
    protected int[] getBarLnDefaultSpadding() {
        int[] ltrb = new int[4];
        ltrb[0] = DensityUtil.dpToPx(getContext(), 40f);
        ltrb[1] = DensityUtil.dpToPx(getContext(), 60f);
        ltrb[2] = DensityUtil.dpToPx(getContext(), 20f);
        ltrb[3] = DensityUtil.dpToPx(getContext(), 40f);
        return ltrb;
    }

    /**
     * Same layout for pie charts, with 20, 65, 20 and 20 dp.
     */
    protected int[] getPieDefaultSpadding() {
        int[] ltrb = new int[4];
        ltrb[0] = DensityUtil.dpToPx(getContext(), 20f);
        ltrb[1] = DensityUtil.dpToPx(getContext(), 65f);
        ltrb[2] = DensityUtil.dpToPx(getContext(), 20f);
        ltrb[3] = DensityUtil.dpToPx(getContext(), 20f);
        return ltrb;
    }
}
