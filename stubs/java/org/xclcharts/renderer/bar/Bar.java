// Stand-in for XCL-Charts (org.xclcharts, a plain jar with no registry coordinate). A plain stand-in written
// from the callers in this repo: it keeps the data and settings they pass and draws bars / slices plainly.
// Names are the library's; members whose real name is not known keep the short names the callers use.
package org.xclcharts.renderer.bar;

import android.graphics.Color;
import android.graphics.Paint;

/** How bars are drawn: style, item label paint, label offset and bar width ratio. */
public class Bar {
    private final Paint itemLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showItemLabels;
    private org.xclcharts.renderer.XEnum.BarStyle style = org.xclcharts.renderer.XEnum.BarStyle.FILL;
    private float labelOffset;
    private float innerMargin = 0.2f;

    public Bar() {
        itemLabelPaint.setColor(Color.BLACK);
        itemLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Item label paint. */
    public Paint getItemLabelPaint() { return itemLabelPaint; }
    /** Shows item labels over the bars. */
    public void setItemLabelVisible(boolean show) { showItemLabels = show; }
    public void setBarStyle(org.xclcharts.renderer.XEnum.BarStyle barStyle) { style = barStyle; }
    /** Offset of the item label from the bar end. */
    public void c(float offset) { labelOffset = offset; }
    /** Space between bars, as a share of the slot. */
    public void setBarInnerMargin(float margin) { innerMargin = margin; }
    public boolean isShowItemLabels() { return showItemLabels; }
    public float getLabelOffset() { return labelOffset; }
    public float getInnerMargin() { return innerMargin; }
}
