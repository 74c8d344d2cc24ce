// Stand-in for XCL-Charts (org.xclcharts, a plain jar with no registry coordinate). A plain stand-in written
// from the callers in this repo: it keeps the data and settings they pass and draws bars / slices plainly.
// Names are the library's; members whose real name is not known keep the short names the callers use.
package org.xclcharts.renderer.plot;

/** A part of the chart that can be hidden (legend, title and the like). */
public class PlotPart {
    private boolean visible = true;

    public void hide() { visible = false; }
    /** Hides it. */
    public void g() { visible = false; }
    public boolean isVisible() { return visible; }
}
