// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), not served by any registry.
// Written from the callers in this repo: only the members they use.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** Bar data and line data drawn on one chart. */
public class CombinedData extends ChartData<IDataSet<? extends Entry>> {
    private BarData mBarData;
    private LineData mLineData;

    public CombinedData() { super(); }

    public void setData(BarData data) { mBarData = data; notifyDataChanged(); }
    public void setData(LineData data) { mLineData = data; notifyDataChanged(); }
    public BarData getBarData() { return mBarData; }
    public LineData getLineData() { return mLineData; }

    @Override
    public void notifyDataChanged() {
        if (mBarData != null) mBarData.notifyDataChanged();
        if (mLineData != null) mLineData.notifyDataChanged();
        mDataSets.clear();
        if (mBarData != null) mDataSets.addAll(mBarData.getDataSets());
        if (mLineData != null) mDataSets.addAll(mLineData.getDataSets());
        calcMinMax();
    }
}
