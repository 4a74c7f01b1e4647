// Stand-in for MPAndroidChart's AxisBase: what both chart axes keep.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AxisBase extends ComponentBase {
    public AxisValueFormatter valueFormatter;
    public int gridColor = 0xFFDDDDDD;
    // exactly labelCount labels, first and last at the ends of the axis
    public boolean forceLabels;
    public boolean drawGridLines = true;
    public final List<LimitLine> limitLines = new ArrayList<>();
    public int labelCount = 6;
    public boolean customMin, customMax;
    public float minimum, maximum;

    /**
     * Unlike MPAndroidChart, which clamps count to 2..25 and clears forceLabels, this stub stores
     * it as given.
     */
    public void setLabelCount(int count) {
        labelCount = count;
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public void setDrawGridLines(boolean draw) {
        drawGridLines = draw;
    }

    public void setAxisMinimum(float min) {
        customMin = true;
        minimum = min;
    }

    public void setAxisMaximum(float max) {
        customMax = true;
        maximum = max;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }
}
