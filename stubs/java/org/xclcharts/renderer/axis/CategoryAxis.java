// Stand-in for XCL-Charts (org.xclcharts, a plain jar with no registry coordinate). A plain stand-in written
// from the callers in this repo: it keeps the data and settings they pass and draws bars / slices plainly.
// Names are the library's; members whose real name is not known keep the short names the callers use.
package org.xclcharts.renderer.axis;

import android.graphics.Color;
import android.graphics.Paint;

/** The category axis of a bar chart: its line and label paints and flags. */
public class CategoryAxis {
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showAxisLine = true;
    private boolean showTicks = true;

    public CategoryAxis() {
        axisPaint.setColor(Color.GRAY);
        labelPaint.setColor(Color.DKGRAY);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Axis line paint. */
    public Paint getAxisPaint() { return axisPaint; }
    /** Tick label paint. */
    public Paint getTickLabelPaint() { return labelPaint; }
    /** Shows the axis line. */
    public void setAxisLineVisible(boolean show) { showAxisLine = show; }
    /** Hides the tick marks. */
    public void h() { showTicks = false; }
    public boolean isAxisLineShown() { return showAxisLine; }
}
