// Stand-in for XCL-Charts (org.xclcharts, a plain jar with no registry coordinate). A plain stand-in written
// from the callers in this repo: it keeps the data and settings they pass and draws bars / slices plainly.
// Names are the library's; members whose real name is not known keep the short names the callers use.
package org.xclcharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import org.xclcharts.renderer.XChart;

/** A view that draws a chart: subclasses draw in render(Canvas); refreshChart() redraws. */
public abstract class ChartView extends View {
    private View touchView;
    private XChart touchChart;

    public ChartView(Context context) { super(context); }
    public ChartView(Context context, AttributeSet attrs) { super(context, attrs); }
    public ChartView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    /** Binds a chart to the view that shows it. */
    public void bindTouch(View view, XChart chart) {
        touchView = view;
        touchChart = chart;
    }

    /** Redraws the chart. */
    public void refreshChart() { invalidate(); }

    /** Draws the chart onto the canvas. */
    public void render(Canvas canvas) { }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        render(canvas);
    }
}
