/*
 * Supplies the fill settings for a self-consumption line by holding the series its fill should end
 * on.
 */
package unnamed;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Fills a self-consumption line to its zero boundary series, so negative prices fill upwards to
 * zero instead of down to the axis bottom. FillLineRenderer follows the boundary's points.
 */
public class BaselineFillFormatter implements FillFormatter {
    public final LineDataSet boundary;

    public BaselineFillFormatter(LineDataSet boundary) {
        this.boundary = boundary;
    }

    @Override
    public float getFillLinePosition(LineDataSet dataSet, LineChart chart) {
        // FillLineRenderer builds the fill of these lines from boundary without reading this
        // position.
        return 0f;
    }
}
