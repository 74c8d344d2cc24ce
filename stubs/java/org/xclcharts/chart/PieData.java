// Stand-in for XCL-Charts (org.xclcharts, a plain jar with no registry coordinate). A plain stand-in written
// from the callers in this repo: it keeps the data and settings they pass and draws bars / slices plainly.
// Names are the library's; members whose real name is not known keep the short names the callers use.
package org.xclcharts.chart;

/** One pie slice: key, label, percentage, colour, selected flag. */
public class PieData {
    private String key = "";
    private String label = "";
    private double percentage;
    private int sliceColor;
    private boolean selected;
    private boolean labelShown = true;

    public PieData() {}
    public PieData(String key, String label, double percentage, int sliceColor) {
        this.key = key;
        this.label = label;
        this.percentage = percentage;
        this.sliceColor = sliceColor;
    }

    public String getKey() { return key; }
    public String getLabel() { return label; }
    /** Slice colour. */
    public void setSliceColor(int color) { sliceColor = color; }
    public int getSliceColor() { return sliceColor; }
    /** Percentage (0..100). */
    public void setPercentage(double value) { percentage = value; }
    public double getPercentage() { return percentage; }
    /** Selected flag. */
    public void setSelected(boolean isSelected) { selected = isSelected; }
    public boolean getSelected() { return selected; }
    /** Whether the slice's label is drawn. */
    public void b(boolean show) { labelShown = show; }
    public boolean isLabelShown() { return labelShown; }
}
