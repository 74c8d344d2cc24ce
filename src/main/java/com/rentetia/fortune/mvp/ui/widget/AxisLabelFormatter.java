package com.rentetia.fortune.mvp.ui.widget;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * X axis labels of a bar chart taken from a label list. The bars sit at x = 2i (group space 1 plus
 * index), so the label index is the x value halved; values outside the list get no label.
 */
public class AxisLabelFormatter implements IAxisValueFormatter {
    private final List<String> labels;

    public AxisLabelFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (labels == null || labels.isEmpty()) {
            return "";
        }
        int index = Math.round(value / 2f);
        if (index < 0 || index >= labels.size()) {
            return "";
        }
        return labels.get(index);
    }
}
