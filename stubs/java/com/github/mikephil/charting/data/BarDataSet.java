// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), not served by any registry.
// Written from the callers in this repo: only the members they use; obfuscated names (single letters,
// data.e_2) are kept as the callers write them.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

/** A set of bars. */
public class BarDataSet extends e_2<BarEntry> implements IBarDataSet {
    public BarDataSet(List<BarEntry> values, String label) { super(values, label); }
}
