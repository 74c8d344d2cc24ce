// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), not served by any registry.
// Written from the callers in this repo: only the members they use.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The library's data-set base (entries, colours, value-label settings), the declared type of a
 * BarDataSet in the callers.
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mValues;
    protected String mLabel;
    protected List<Integer> mColors = new ArrayList<>(Arrays.asList(Color.rgb(140, 234, 255)));
    protected List<Integer> mValueColors = new ArrayList<>(Arrays.asList(Color.BLACK));
    protected IValueFormatter mValueFormatter;
    protected Typeface mValueTypeface;
    protected boolean mDrawValues = true;
    protected boolean mDrawIcons = true;
    protected float mValueTextSize = 17f;
    protected int mHighLightAlpha = 120;
    protected float mYMax = -Float.MAX_VALUE, mYMin = Float.MAX_VALUE, mXMax = -Float.MAX_VALUE, mXMin = Float.MAX_VALUE;

    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<>() : values;
        mLabel = label;
        calcMinMax();
    }

    public List<T> getValues() { return mValues; }
    public void setValues(List<T> values) { mValues = values == null ? new ArrayList<>() : values; calcMinMax(); }
    @Override public int getEntryCount() { return mValues.size(); }
    @Override public T getEntryForIndex(int index) { return mValues.get(index); }
    @Override public String getLabel() { return mLabel; }
    public void setLabel(String label) { mLabel = label; }

    public List<Integer> getColors() { return mColors; }
    public void setColors(List<Integer> colors) { mColors = colors; }
    public void setColors(int... colors) {
        List<Integer> list = new ArrayList<>();
        for (int c : colors) list.add(c);
        mColors = list;
    }
    public void setColor(int color) { mColors = new ArrayList<>(Arrays.asList(color)); }
    /**
     * With an empty colour list these give black in this stub, while MPAndroidChart indexes the
     * list and fails.
     */
    @Override public int getColor() { return mColors.isEmpty() ? Color.BLACK : mColors.get(0); }
    @Override public int getColor(int index) { return mColors.isEmpty() ? Color.BLACK : mColors.get(index % mColors.size()); }

    public void setValueFormatter(IValueFormatter f) { mValueFormatter = f; }
    /**
     * Returns null when no formatter is set, unlike MPAndroidChart, which falls back to a default
     * value formatter.
     */
    @Override public IValueFormatter getValueFormatter() { return mValueFormatter; }
    public void setValueTypeface(Typeface tf) { mValueTypeface = tf; }
    @Override public Typeface getValueTypeface() { return mValueTypeface; }

    @Override public void setDrawValues(boolean enabled) { mDrawValues = enabled; }
    @Override public boolean isDrawValuesEnabled() { return mDrawValues; }

    public void setDrawIcons(boolean enabled) { mDrawIcons = enabled; }
    public boolean isDrawIconsEnabled() { return mDrawIcons; }

    /** Size in dp, kept within 6..24 like the library does. */
    public void setValueTextSize(float size) { mValueTextSize = Math.max(6f, Math.min(24f, size)); }
    @Override public float getValueTextSize() { return mValueTextSize; }

    public void setValueTextColor(int color) { mValueColors = new ArrayList<>(Arrays.asList(color)); }
    public void setValueTextColors(List<Integer> colors) { mValueColors = colors; }
    /**
     * An empty or null list gives black here; MPAndroidChart indexes the list directly and fails
     * on an empty one.
     */
    @Override public int getValueTextColor(int index) {
        return mValueColors == null || mValueColors.isEmpty() ? Color.BLACK : mValueColors.get(index % mValueColors.size());
    }

    public int getHighLightAlpha() { return mHighLightAlpha; }
    public void setHighLightAlpha(int alpha) { mHighLightAlpha = alpha; }

    @Override public void calcMinMax() {
        mYMax = -Float.MAX_VALUE; mYMin = Float.MAX_VALUE; mXMax = -Float.MAX_VALUE; mXMin = Float.MAX_VALUE;
        for (T e : mValues) {
            if (e == null) continue;
            mYMin = Math.min(mYMin, e.getY()); mYMax = Math.max(mYMax, e.getY());
            mXMin = Math.min(mXMin, e.getX()); mXMax = Math.max(mXMax, e.getX());
        }
    }
    @Override public float getYMin() { return mYMin; }
    @Override public float getYMax() { return mYMax; }
    @Override public float getXMin() { return mXMin; }
    @Override public float getXMax() { return mXMax; }
}
