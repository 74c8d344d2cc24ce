// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), not served by any registry.
// Written from the callers in this repo: only the members they use.
package com.github.mikephil.charting.data;

import java.util.List;

/** A line through entries. */
public class LineDataSet extends DataSet<Entry> {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private Mode mMode = Mode.LINEAR;
    private float mLineWidth = 2.5f;
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;
    private float mCircleRadius = 8f;
    private int mCircleColor = 0xFF8CEAFF;

    public LineDataSet(List<Entry> values, String label) { super(values, label); }

    public Mode getMode() { return mMode; }
    public void setMode(Mode mode) { mMode = mode; }
    public float getLineWidth() { return mLineWidth; }
    /**
     * Clamps to 0.2–10 but skips the library's dp-to-pixel conversion.
     */
    public void setLineWidth(float width) { mLineWidth = Math.max(0.2f, Math.min(10f, width)); }
    public void setDrawCircles(boolean b) { mDrawCircles = b; }
    public boolean isDrawCirclesEnabled() { return mDrawCircles; }
    public void setDrawCircleHole(boolean b) { mDrawCircleHole = b; }
    public boolean isDrawCircleHoleEnabled() { return mDrawCircleHole; }
    public float getCircleRadius() { return mCircleRadius; }
    /**
     * Unlike the library, no dp conversion and no rejection below 1.
     */
    public void setCircleRadius(float r) { mCircleRadius = r; }
    public void setCircleColor(int color) { mCircleColor = color; }
    public int getCircleColor() { return mCircleColor; }
}
