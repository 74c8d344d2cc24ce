// Stand-in for XCL-Charts (org.xclcharts, a plain jar with no registry coordinate). A plain stand-in written
// from the callers in this repo: it keeps the data and settings they pass and draws bars / slices plainly.
// Names are the library's; members whose real name is not known keep the short names the callers use.
package org.xclcharts.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import java.util.ArrayList;
import java.util.List;
import org.xclcharts.common.IFormatterTextCallBack;
import org.xclcharts.renderer.XChart;
import org.xclcharts.renderer.axis.CategoryAxis;
import org.xclcharts.renderer.axis.DataAxis;
import org.xclcharts.renderer.bar.Bar;
import org.xclcharts.renderer.plot.PlotPart;
import org.xclcharts.renderer.XEnum;

/** Bar chart: category labels, bar series and a value axis; draws plain vertical bars. */
public class BarChart extends XChart {
    private final CategoryAxis categoryAxis = new CategoryAxis();
    private final DataAxis dataAxis = new DataAxis();
    private final Bar bar = new Bar();
    private final PlotPart legend = new PlotPart();
    private final PlotPart title = new PlotPart();
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> categories = new ArrayList<>();
    private List<BarData> data = new ArrayList<>();
    private IFormatterTextCallBack labelFormatter;
    private XEnum.BarCenterStyle centerStyle = XEnum.BarCenterStyle.SPACE;
    private boolean gridShown = true;
    private boolean clipped = true;

    /** Category axis. */
    public CategoryAxis getCategoryAxis() { return categoryAxis; }
    /** Value axis. */
    public DataAxis getDataAxis() { return dataAxis; }
    /** Bar drawing settings. */
    public Bar getBar() { return bar; }
    /** Legend. */
    public PlotPart getPlotLegend() { return legend; }
    /** Title. */
    public PlotPart getPlotTitle() { return title; }

    /** Label formatter of the category axis (null draws labels as given). */
    public void a(IFormatterTextCallBack formatter) { labelFormatter = formatter; }
    public void setBarCenterStyle(XEnum.BarCenterStyle style) { centerStyle = style; }
    /** Hides the grid. */
    public void b() { gridShown = false; }

    /** Category labels. */
    public void setCategories(List<String> labels) { categories = labels == null ? new ArrayList<>() : labels; }
    /** Bar series. */
    public void setDataSource(List<BarData> series) { data = series == null ? new ArrayList<>() : new ArrayList<>(series); }

    @Override
    public boolean render(Canvas canvas) {
        float l = left(), t = top(), r = right(), btm = bottom();
        if (r <= l || btm <= t) return false;
        double max = dataAxis.getAxisMax(), min = dataAxis.getAxisMin();
        if (max <= min) max = min + 1;
        int count = categories.size();
        for (BarData s : data) count = Math.max(count, s.getDataSet().size());
        if (count == 0) return true;
        float slot = (r - l) / count;
        float zeroY = (float) (btm - (0 - min) / (max - min) * (btm - t));
        zeroY = Math.max(t, Math.min(btm, zeroY));
        Paint axis = categoryAxis.getAxisPaint();
        if (categoryAxis.isAxisLineShown()) canvas.drawLine(l, zeroY, r, zeroY, axis);
        int series = Math.max(1, data.size());
        float barWidth = slot * (1f - bar.getInnerMargin()) / series;
        Paint label = categoryAxis.getTickLabelPaint();
        label.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            float cx = l + slot * i + slot / 2f;
            for (int s = 0; s < data.size(); s++) {
                BarData d = data.get(s);
                if (i >= d.getDataSet().size()) continue;
                double v = d.getDataSet().get(i) == null ? 0d : d.getDataSet().get(i);
                float y = (float) (btm - (v - min) / (max - min) * (btm - t));
                float x0 = cx - barWidth * series / 2f + barWidth * s;
                fill.setColor(d.colorAt(i));
                canvas.drawRect(x0, Math.min(y, zeroY), x0 + barWidth, Math.max(y, zeroY), fill);
                if (bar.isShowItemLabels()) {
                    float ty = v >= 0 ? y - bar.getLabelOffset() : y + bar.getLabelOffset() + bar.getItemLabelPaint().getTextSize();
                    bar.getItemLabelPaint().setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(String.valueOf(v), x0 + barWidth / 2f, ty, bar.getItemLabelPaint());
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
