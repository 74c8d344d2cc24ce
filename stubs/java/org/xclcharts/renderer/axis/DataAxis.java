// Stand-in for XCL-Charts (org.xclcharts, a plain jar with no registry coordinate). A plain stand-in written
// from the callers in this repo: it keeps the data and settings they pass and draws bars / slices plainly.
// Names are the library's; members whose real name is not known keep the short names the callers use.
package org.xclcharts.renderer.axis;

import android.graphics.Paint;

/** The value (data) axis of a bar chart: range, step, and paints. */
public class DataAxis {
    private double axisMax = 100d;
    private double axisMin = 0d;
    private double step = 10d;
    private boolean visible = true;
    private boolean showTicks = true;
    private boolean showAxisLine = true;
    private float bottomMargin;
    private final Paint tickLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Axis maximum. */
    public void setAxisMax(double max) { axisMax = max; }
    /** Axis minimum. */
    public void setAxisMin(double min) { axisMin = min; }
    public float getAxisMax() { return (float) axisMax; }
    public float getAxisMin() { return (float) axisMin; }
    /** Step between ticks. */
    public void setAxisSteps(int stepValue) { step = stepValue; }
    /** Hides the axis. */
    public void v() { visible = false; }
    /** Hides the tick marks. */
    public void e() { showTicks = false; }
    /** Shows the axis line. */
    public void setAxisLineVisible(boolean show) { showAxisLine = show; }
    /** Space kept under the axis for labels. */
    public void c(float margin) { bottomMargin = margin; }
    public boolean isVisible() { return visible; }
    public Paint getTickLabelPaint() { return tickLabelPaint; }
}
