// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), not served by any registry.
// Written from the callers in this repo: only the members they use.
package com.github.mikephil.charting.components;

/** A vertical axis (left or right). */
public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean mDrawZeroLine = false;
    private boolean mInTake = false;
    private boolean mInverted = false;
    private float mSpaceTop = 10f;
    private float mSpaceBottom = 10f;
    private float mMinWidth = 0f;

    public YAxis() { this(AxisDependency.LEFT); }
    public YAxis(AxisDependency dependency) { mAxisDependency = dependency; }

    public AxisDependency getAxisDependency() { return mAxisDependency; }

    public void setPosition(YAxisLabelPosition pos) { mPosition = pos; }
    public YAxisLabelPosition getLabelPosition() { return mPosition; }
    public YAxisLabelPosition getPosition() { return mPosition; }

    public void setDrawZeroLine(boolean b) { mDrawZeroLine = b; }
    public boolean isDrawZeroLineEnabled() { return mDrawZeroLine; }

    /** Boolean setting called once with true (real name not known); kept as the inverted flag. */
    public void l(boolean b) { mInverted = b; }
    public boolean isInverted() { return mInverted; }

    /** Float setting called with 0 (real name not known); kept as the minimum axis width. */
    public void o(float width) { mMinWidth = width; }
    public float getMinWidth() { return mMinWidth; }

    /** Draws the value labels inside the plot (this fork's extra). */
    public void setInTake(boolean b) { mInTake = b; }
    public boolean isInTake() { return mInTake; }

    public void setSpaceTop(float percent) { mSpaceTop = percent; }
    public float getSpaceTop() { return mSpaceTop; }
    public void setSpaceBottom(float percent) { mSpaceBottom = percent; }
    public float getSpaceBottom() { return mSpaceBottom; }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) range = Math.abs(dataMax) == 0f ? 1f : Math.abs(dataMax);
        float bottom = dataMin < 0 ? dataMin - range / 100f * mSpaceBottom : dataMin;
        super.calculate(bottom, dataMax + range / 100f * mSpaceTop);
    }
}
