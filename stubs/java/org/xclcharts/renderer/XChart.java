// Stand-in for XCL-Charts (org.xclcharts, a plain jar with no registry coordinate). A plain stand-in written
// from the callers in this repo: it keeps the data and settings they pass and draws bars / slices plainly.
// Names are the library's; members whose real name is not known keep the short names the callers use.
package org.xclcharts.renderer;

import android.graphics.Canvas;

/** Common chart state: size, padding and a few on/off settings. */
public abstract class XChart {
    protected float width, height;
    protected float padLeft, padTop, padRight, padBottom;
    protected boolean scaleEnabled = true;
    protected boolean panEnabled = true;

    /** Chart size in pixels. */
    public void setChartRange(int w, int h) { width = w; height = h; }
    /** Padding in pixels: left, top, right, bottom. */
    public void setPadding(float left, float top, float right, float bottom) {
        padLeft = left; padTop = top; padRight = right; padBottom = bottom;
    }
    /** Turns scaling off. */
    public void c() { scaleEnabled = false; }
    /** Turns panning off. */
    public void d() { panEnabled = false; }

    protected float left() { return padLeft; }
    protected float top() { return padTop; }
    protected float right() { return width - padRight; }
    protected float bottom() { return height - padBottom; }

    /** Draws the chart. */
    public abstract boolean render(Canvas canvas);
}
