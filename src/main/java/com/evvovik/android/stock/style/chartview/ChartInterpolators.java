package com.evvovik.android.stock.style.chartview;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Interpolators of the chart animations; DEFAULT starts and ends slowly, as ValueAnimator's default does.
 */
public final class ChartInterpolators {

    public static final TimeInterpolator DEFAULT = new AccelerateDecelerateInterpolator();

    private ChartInterpolators() {
    }
}
