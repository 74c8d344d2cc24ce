// Stand-in for XCL-Charts (org.xclcharts, a plain jar with no registry coordinate). A plain stand-in written
// from the callers in this repo: it keeps the data and settings they pass and draws bars / slices plainly.
// Almost all names are the obfuscated ones the callers use.
package org.xclcharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import org.xclcharts.renderer.XChart;

/** A view that draws a chart: subclasses render in a(Canvas); c() redraws. */
public abstract class ChartView extends View {
    private View touchView;
    private XChart touchChart;

    public ChartView(Context context) { super(context); }
    public ChartView(Context context, AttributeSet attrs) { super(context, attrs); }
    public ChartView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    /** Binds a chart to the view that shows it (bindTouch). */
    public void a(View view, XChart chart) {
        touchView = view;
        touchChart = chart;
    }

    /** Redraws the chart. */
    public void c() { invalidate(); }

    /** Draws the chart onto the canvas. */
    public void a(Canvas canvas) { }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        a(canvas);
    }
}
