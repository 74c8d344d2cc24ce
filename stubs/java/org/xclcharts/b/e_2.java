// Stand-in for XCL-Charts (org.xclcharts, a plain jar with no registry coordinate). A plain stand-in written
// from the callers in this repo: it keeps the data and settings they pass and draws bars / slices plainly.
// Almost all names are the obfuscated ones the callers use.
package org.xclcharts.b;

import android.graphics.Canvas;
import android.graphics.Paint;
import java.util.ArrayList;
import java.util.List;
import org.xclcharts.common.IFormatterTextCallBack;
import org.xclcharts.renderer.XChart;
import org.xclcharts.renderer.XEnum;

/** Obfuscated BarChart: category labels, bar series and a value axis; draws plain vertical bars. */
public class e_2 extends XChart {
    private final CategoryAxis categoryAxis = new CategoryAxis();
    private final org.xclcharts.renderer.h.e_2 dataAxis = new org.xclcharts.renderer.h.e_2();
    private final BarRender bar = new BarRender();
    private final PlotPart legend = new PlotPart();
    private final PlotPart title = new PlotPart();
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> categories = new ArrayList<>();
    private List<g_2> data = new ArrayList<>();
    private IFormatterTextCallBack labelFormatter;
    private XEnum.BarCenterStyle centerStyle = XEnum.BarCenterStyle.SPACE;
    private boolean gridShown = true;
    private boolean clipped = true;

    /** Category axis. */
    public CategoryAxis g0() { return categoryAxis; }
    /** Value axis. */
    public org.xclcharts.renderer.h.e_2 l0() { return dataAxis; }
    /** Bar drawing settings. */
    public BarRender w0() { return bar; }
    /** Legend. */
    public PlotPart B() { return legend; }
    /** Title. */
    public PlotPart C() { return title; }

    /** Label formatter of the category axis (null draws labels as given). */
    public void a(IFormatterTextCallBack formatter) { labelFormatter = formatter; }
    public void a(XEnum.BarCenterStyle style) { centerStyle = style; }
    /** Hides the grid. */
    public void b() { gridShown = false; }

    /** Category labels. */
    public void c(List<String> labels) { categories = labels == null ? new ArrayList<>() : labels; }
    /** Bar series. */
    public void e(List<g_2> series) { data = series == null ? new ArrayList<>() : new ArrayList<>(series); }

    @Override
    public boolean a(Canvas canvas) {
        float l = left(), t = top(), r = right(), btm = bottom();
        if (r <= l || btm <= t) return false;
        double max = dataAxis.w(), min = dataAxis.x();
        if (max <= min) max = min + 1;
        int count = categories.size();
        for (g_2 s : data) count = Math.max(count, s.b().size());
        if (count == 0) return true;
        float slot = (r - l) / count;
        float zeroY = (float) (btm - (0 - min) / (max - min) * (btm - t));
        zeroY = Math.max(t, Math.min(btm, zeroY));
        Paint axis = categoryAxis.a();
        if (categoryAxis.isAxisLineShown()) canvas.drawLine(l, zeroY, r, zeroY, axis);
        int series = Math.max(1, data.size());
        float barWidth = slot * (1f - bar.getInnerMargin()) / series;
        Paint label = categoryAxis.b();
        label.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            float cx = l + slot * i + slot / 2f;
            for (int s = 0; s < data.size(); s++) {
                g_2 d = data.get(s);
                if (i >= d.b().size()) continue;
                double v = d.b().get(i) == null ? 0d : d.b().get(i);
                float y = (float) (btm - (v - min) / (max - min) * (btm - t));
                float x0 = cx - barWidth * series / 2f + barWidth * s;
                fill.setColor(d.colorAt(i));
                canvas.drawRect(x0, Math.min(y, zeroY), x0 + barWidth, Math.max(y, zeroY), fill);
                if (bar.isShowItemLabels()) {
                    float ty = v >= 0 ? y - bar.getLabelOffset() : y + bar.getLabelOffset() + bar.j().getTextSize();
                    bar.j().setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(String.valueOf(v), x0 + barWidth / 2f, ty, bar.j());
                }
            }
            if (i < categories.size()) {
                String text = labelFormatter != null ? labelFormatter.textFormatter(categories.get(i)) : categories.get(i);
                if (text != null) canvas.drawText(text, cx, btm + label.getTextSize(), label);
            }
        }
        return true;
    }
}
