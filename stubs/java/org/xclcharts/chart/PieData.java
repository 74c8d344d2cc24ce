// Stand-in for XCL-Charts (org.xclcharts, a plain jar with no registry coordinate). A plain stand-in written
// from the callers in this repo: it keeps the data and settings they pass and draws bars / slices plainly.
// Almost all names are the obfuscated ones the callers use.
package org.xclcharts.chart;

import org.xclcharts.b.x;

/** The pie slice under its plain name, as the simulated-trade screen uses it; same as b.x. */
public class PieData extends x {
    public PieData(String key, String label, double percentage, int sliceColor) {
        super(key, label, percentage, sliceColor);
    }
}
