// Stand-in for XCL-Charts (org.xclcharts, a plain jar with no registry coordinate). A plain stand-in written
// from the callers in this repo: it keeps the data and settings they pass and draws bars / slices plainly.
// Names are the library's; members whose real name is not known keep the short names the callers use.
package org.xclcharts.renderer;

/** Option enums used by the callers. */
public class XEnum {
    public enum SliceLabelStyle { INSIDE, OUTSIDE, BROKENLINE, HIDE }
    public enum LabelLinePoint { NONE, BEGIN, END, ALL }
    public enum BarStyle { FILL, OUTLINE, GRADIENT, TRIANGLE, ROUNDBAR }
    public enum BarCenterStyle { SPACE, TICKMARKS }
}
