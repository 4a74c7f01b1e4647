/*
 * Draws the fill of a line that uses BaselineFillFormatter. The fill is bounded by the line and by
 * its boundary series, not by a fixed level. Every other line is filled by the base renderer.
 */
package unnamed;

import android.graphics.Path;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Closes a line's fill along the boundary series of its BaselineFillFormatter (walked back from
 * the last point), so the area between the prices and zero is filled on both sides of zero.
 */
public class FillLineRenderer extends LineChartRenderer {
    public FillLineRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public Path fillPath(LineDataSet set, Path line) {
        // Lines with any other formatter, or none, keep the base fill.
        if (!(set.fillFormatter instanceof BaselineFillFormatter))
            return super.fillPath(set, line);
        final LineDataSet boundary = ((BaselineFillFormatter) set.fillFormatter).boundary;
        // Walking the boundary from its last point back to its first continues the path from the
        // line's end. Line points p0 to p3 and boundary b0 to b3 give p0 to p3, then b3 to b0, and
        // close joins b0 back to p0.
        for (int i = boundary.entries.size() - 1; i >= 0; i--) {
            final Entry entry = boundary.entries.get(i);
            line.lineTo(chart.pixelX(entry.getX()), chart.pixelY(entry.getY()));
        }
        line.close();
        return line;
    }
}
