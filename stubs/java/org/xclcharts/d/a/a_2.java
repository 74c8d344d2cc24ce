// Stand-in for XCL-Charts (org.xclcharts, a plain jar with no registry coordinate). A plain stand-in written
// from the callers in this repo: it keeps the data and settings they pass and draws bars / slices plainly.
// Almost all names are the obfuscated ones the callers use.
package org.xclcharts.d.a;

/** Where a touch fell on a chart: the index of the data item hit. */
public class a_2 {
    private final int dataId;

    public a_2(int dataId) { this.dataId = dataId; }

    /** Index of the item hit. */
    public int b() { return dataId; }
}
