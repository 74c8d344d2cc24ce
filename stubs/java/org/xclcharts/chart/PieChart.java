// Stand-in for XCL-Charts (org.xclcharts, a plain jar with no registry coordinate). A plain stand-in written
// from the callers in this repo: it keeps the data and settings they pass and draws bars / slices plainly.
// Names are the library's; members whose real name is not known keep the short names the callers use.
package org.xclcharts.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import java.util.ArrayList;
import java.util.List;
import org.xclcharts.event.click.ArcPosition;
import org.xclcharts.renderer.XChart;
import org.xclcharts.renderer.XEnum;

/** Pie chart: slices from percentages, a start angle and a sweep (for the rose animation). */
public class PieChart extends XChart {
    /** The label line settings of the slices. */
    public static class LabelLine {
        private XEnum.LabelLinePoint point = XEnum.LabelLinePoint.ALL;
        public void setLinePointStyle(XEnum.LabelLinePoint p) { point = p; }
        public XEnum.LabelLinePoint getPoint() { return point; }
    }

    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LabelLine labelLine = new LabelLine();
    private final RectF box = new RectF();
    private List<PieData> data = new ArrayList<>();
    private XEnum.SliceLabelStyle labelStyle = XEnum.SliceLabelStyle.INSIDE;
    private float startAngle = 0f;
    private float totalAngle = 360f;
    private boolean clickable = false;
    private boolean labelsShown = true;
    private boolean borderShown = true;
    private int selectedIndex = -1;
    private boolean selectedOn;
    private float cx, cy, radius;

    public PieChart() {
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLabelStyle(XEnum.SliceLabelStyle style) { labelStyle = style; }
    public LabelLine getLabelBrokenLine() { return labelLine; }
    /** Slice label paint. */
    public Paint getLabelPaint() { return labelPaint; }
    /** Paint of the selected slice's outline. */
    public Paint getFocusPaint() { return selectedPaint; }
    /** Turns slice clicks on. */
    public void i0() { clickable = true; }
    /** Hides the border. */
    public void j0() { borderShown = false; }
    /** Hides the labels when they would overlap. */
    public void R() { }
    /** Turns slice clicks on (listener form). */
    public void r0() { clickable = true; }
    public boolean getListenItemClickStatus() { return clickable; }
    /** Start angle in degrees. */
    public void setInitialAngle(float angle) { startAngle = angle; }
    /** Total angle drawn (grows during the rose animation). */
    public void setTotalAngle(float angle) { totalAngle = angle; }
    /** Slices. */
    public void setDataSource(List<PieData> slices) { data = slices == null ? new ArrayList<>() : new ArrayList<>(slices); }

    /** The slice under a point, or null. */
    public ArcPosition getPositionRecord(float x, float y) {
        if (radius <= 0 || data.isEmpty()) return null;
        float dx = x - cx, dy = y - cy;
        if (dx * dx + dy * dy > radius * radius) return null;
        double ang = Math.toDegrees(Math.atan2(dy, dx));
        double rel = ((ang - startAngle) % 360 + 360) % 360;
        double sum = total();
        double acc = 0;
        for (int i = 0; i < data.size(); i++) {
            acc += data.get(i).getPercentage() / sum * totalAngle;
            if (rel <= acc) return new ArcPosition(i);
        }
        return null;
    }

    /** Marks a slice as selected (or not) for the next draw. */
    public void showFocusArc(ArcPosition record, boolean selected) {
        selectedIndex = record == null ? -1 : record.getDataID();
        selectedOn = selected;
    }

    private double total() {
        double sum = 0;
        for (PieData s : data) sum += Math.max(0, s.getPercentage());
        return sum <= 0 ? 1 : sum;
    }

    @Override
    public boolean render(Canvas canvas) {
        float l = left(), t = top(), r = right(), b = bottom();
        if (r <= l || b <= t || data.isEmpty()) return false;
        radius = Math.min(r - l, b - t) / 2f;
        cx = (l + r) / 2f;
        cy = (t + b) / 2f;
        box.set(cx - radius, cy - radius, cx + radius, cy + radius);
        double sum = total();
        float angle = startAngle;
        for (int i = 0; i < data.size(); i++) {
            PieData s = data.get(i);
            float sweep = (float) (Math.max(0, s.getPercentage()) / sum * totalAngle);
            fill.setColor(s.getSliceColor());
            canvas.drawArc(box, angle, sweep, true, fill);
            if (i == selectedIndex && selectedOn) canvas.drawArc(box, angle, sweep, true, selectedPaint);
            if (labelsShown && labelStyle != XEnum.SliceLabelStyle.HIDE && s.isLabelShown()
                    && s.getLabel() != null && !s.getLabel().isEmpty()) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float lr = labelStyle == XEnum.SliceLabelStyle.INSIDE ? radius * 0.6f : radius + labelPaint.getTextSize();
                canvas.drawText(s.getLabel(), cx + (float) Math.cos(mid) * lr, cy + (float) Math.sin(mid) * lr, labelPaint);
            }
            angle += sweep;
        }
        return true;
    }
}
