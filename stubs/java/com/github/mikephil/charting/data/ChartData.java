// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), not served by any registry.
// Written from the callers in this repo: only the members they use.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets a chart draws, with their common value range. */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;
    protected float mYMax = -Float.MAX_VALUE, mYMin = Float.MAX_VALUE, mXMax = -Float.MAX_VALUE, mXMin = Float.MAX_VALUE;

    public ChartData() { mDataSets = new ArrayList<>(); }
    @SafeVarargs
    public ChartData(T... dataSets) { mDataSets = new ArrayList<>(Arrays.asList(dataSets)); calcMinMax(); }
    public ChartData(List<T> dataSets) { mDataSets = dataSets == null ? new ArrayList<>() : dataSets; calcMinMax(); }

    public List<T> getDataSets() { return mDataSets; }
    public int getDataSetCount() { return mDataSets.size(); }
    public T getDataSetByIndex(int index) { return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index); }
    public void addDataSet(T d) { if (d != null) { mDataSets.add(d); calcMinMax(); } }

    /** Recomputes the range after the data sets' entries changed. */
    public void notifyDataChanged() {
        for (T set : mDataSets) set.calcMinMax();
        calcMinMax();
    }

    public void setDrawValues(boolean enabled) { for (T set : mDataSets) set.setDrawValues(enabled); }

    public int getEntryCount() {
        int n = 0;
        for (T set : mDataSets) n += set.getEntryCount();
        return n;
    }

    protected void calcMinMax() {
        mYMax = -Float.MAX_VALUE; mYMin = Float.MAX_VALUE; mXMax = -Float.MAX_VALUE; mXMin = Float.MAX_VALUE;
        for (T set : mDataSets) {
            if (set.getEntryCount() == 0) continue;
            mYMin = Math.min(mYMin, set.getYMin()); mYMax = Math.max(mYMax, set.getYMax());
            mXMin = Math.min(mXMin, set.getXMin()); mXMax = Math.max(mXMax, set.getXMax());
        }
    }
    public float getYMin() { return mYMin; }
    public float getYMax() { return mYMax; }
    public float getXMin() { return mXMin; }
    public float getXMax() { return mXMax; }
}
