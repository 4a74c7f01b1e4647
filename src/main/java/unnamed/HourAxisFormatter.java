/*
 * Turns a chart axis position into a label by rounding it to the nearest index of labels, so 2.6
 * shows labels.get(3) and 2.4 shows labels.get(2).
 */
package unnamed;

import java.util.List;

/**
 * Labels an x axis whose values are indexes into a label list (hours, days or months).
 */
public class HourAxisFormatter implements AxisValueFormatter {
    public final List<String> labels;

    public HourAxisFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        final int index = Math.round(value);
        // Axis positions between or beyond the entries have no label
        return index >= 0 && index < labels.size() ? labels.get(index) : "";
    }
}
