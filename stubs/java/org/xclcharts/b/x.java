// Stand-in for XCL-Charts (org.xclcharts, a plain jar with no registry coordinate). A plain stand-in written
// from the callers in this repo: it keeps the data and settings they pass and draws bars / slices plainly.
// Almost all names are the obfuscated ones the callers use.
package org.xclcharts.b;

/** One pie slice (obfuscated PieData): key, label, percentage, colour, selected flag. */
public class x {
    private String key = "";
    private String label = "";
    private double percentage;
    private int sliceColor;
    private boolean selected;
    private boolean labelShown = true;

    public x() {}
    public x(String key, String label, double percentage, int sliceColor) {
        this.key = key;
        this.label = label;
        this.percentage = percentage;
        this.sliceColor = sliceColor;
    }

    public String getKey() { return key; }
    public String getLabel() { return label; }
    /** Slice colour. */
    public void a(int color) { sliceColor = color; }
    public int getSliceColor() { return sliceColor; }
    /** Percentage (0..100). */
    public void a(double value) { percentage = value; }
    public double g() { return percentage; }
    /** Selected flag. */
    public void a(boolean isSelected) { selected = isSelected; }
    public boolean h() { return selected; }
    /** Whether the slice's label is drawn. */
    public void b(boolean show) { labelShown = show; }
    public boolean isLabelShown() { return labelShown; }
}
