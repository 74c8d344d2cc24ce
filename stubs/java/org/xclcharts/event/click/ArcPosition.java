// Stand-in for XCL-Charts (org.xclcharts, a plain jar with no registry coordinate). A plain stand-in written
// from the callers in this repo: it keeps the data and settings they pass and draws bars / slices plainly.
// Names are the library's; members whose real name is not known keep the short names the callers use.
package org.xclcharts.event.click;

/** Where a touch fell on a chart: the index of the data item hit. */
public class ArcPosition {
    private final int dataId;

    public ArcPosition(int dataId) { this.dataId = dataId; }

    /** Index of the item hit. */
    public int getDataID() { return dataId; }
}
