// Stand-in for XCL-Charts (org.xclcharts, a plain jar with no registry coordinate). A plain stand-in written
// from the callers in this repo: it keeps the data and settings they pass and draws bars / slices plainly.
// Names are the library's; members whose real name is not known keep the short names the callers use.
package org.xclcharts.chart;

import java.util.ArrayList;
import java.util.List;

/**
 * One bar series. The callers build it either as (key, labels, values, colour)
 * or as (key, values, per-bar colours, colour); both lists share one erased signature, so the
 * constructor tells them apart by the element type of the first list.
 */
public class BarData {
    private final String key;
    private final List<String> labels = new ArrayList<>();
    private final List<Double> values = new ArrayList<>();
    private final List<Integer> colors = new ArrayList<>();
    private final int color;

    @SuppressWarnings("unchecked")
    public BarData(String key, List<?> first, List<?> second, int color) {
        this.key = key;
        this.color = color;
        boolean labelled = first != null && !first.isEmpty() && first.get(0) instanceof String;
        if (labelled) {
            labels.addAll((List<String>) first);
            if (second != null) for (Object o : second) values.add(o == null ? 0d : ((Number) o).doubleValue());
        } else {
            if (first != null) for (Object o : first) values.add(o == null ? 0d : ((Number) o).doubleValue());
            if (second != null) for (Object o : second) colors.add(o == null ? color : ((Number) o).intValue());
        }
    }

    public String getKey() { return key; }
    /** Values. */
    public List<Double> getDataSet() { return values; }
    /** Labels given with the series. */
    public List<String> c() { return labels; }
    public List<Integer> getColors() { return colors; }
    public int getColor() { return color; }
    /** Colour of the bar at an index. */
    public int colorAt(int i) { return i < colors.size() && colors.get(i) != null ? colors.get(i) : color; }
}
