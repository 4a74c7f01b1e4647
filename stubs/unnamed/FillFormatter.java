// Stand-in for MPAndroidChart's IFillFormatter: the value a line's fill reaches down (or up) to.
package unnamed;

import com.github.mikephil.charting.charts.LineChart;

public interface FillFormatter {
    float getFillLinePosition(LineDataSet dataSet, LineChart chart);
}
