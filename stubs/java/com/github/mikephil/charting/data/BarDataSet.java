// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), not served by any registry.
// Written from the callers in this repo: only the members they use.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

/** A set of bars. */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    public BarDataSet(List<BarEntry> values, String label) { super(values, label); }
}
