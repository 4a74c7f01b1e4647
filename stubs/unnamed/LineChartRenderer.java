// Stand-in for MPAndroidChart's LineChartRenderer: draws each line data set, its fill first.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import com.github.mikephil.charting.charts.LineChart;

public class LineChartRenderer {
    public final LineChart chart;
    public final ChartAnimator animator;
    public final ViewPortHandler viewPortHandler;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.chart = chart;
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
    }

    public void drawData(Canvas canvas) {
        if (chart.data == null)
            return;
        for (LineDataSet set : chart.data.dataSets) {
            if (set.entries.isEmpty())
                continue;
            final Path line = new Path();
            for (int i = 0; i < set.entries.size(); i++) {
                final Entry entry = set.entries.get(i);
                if (i == 0)
                    line.moveTo(chart.pixelX(entry.x), chart.pixelY(entry.y));
                else
                    line.lineTo(chart.pixelX(entry.x), chart.pixelY(entry.y));
            }
            if (set.drawFilled)
                drawFill(canvas, set, fillPath(set, new Path(line)));
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.color);
            paint.setStrokeWidth(ChartUtils.convertDpToPixel(set.lineWidth));
            // Circles are never drawn, whatever drawCircles says, and the animator's phase is
            // ignored here; the library's renderer honours both.
            canvas.drawPath(line, paint);
        }
    }

    // Closes the line down to the fill position: the formatter's value, else the axis minimum.
    public Path fillPath(LineDataSet set, Path line) {
        final float fillY = chart.pixelY(set.fillFormatter != null
                ? set.fillFormatter.getFillLinePosition(set, chart) : chart.getAxisLeft().minimum);
        line.lineTo(chart.pixelX(set.entries.get(set.entries.size() - 1).x), fillY);
        line.lineTo(chart.pixelX(set.entries.get(0).x), fillY);
        line.close();
        return line;
    }

    protected void drawFill(Canvas canvas, LineDataSet set, Path fill) {
        final int save = canvas.save();
        canvas.clipPath(fill);
        if (set.fillDrawable != null) {
            set.fillDrawable.setBounds((int) viewPortHandler.contentRect.left, (int) viewPortHandler.contentRect.top,
                    (int) viewPortHandler.contentRect.right, (int) viewPortHandler.contentRect.bottom);
            set.fillDrawable.draw(canvas);
        } else {
            // The library fills with the set's own fill colour (default rgb(140, 234, 255)) at its
            // fill alpha (default 85, that is 0x55), not with the line colour.
            canvas.drawColor((set.color & 0x00FFFFFF) | 0x55000000);
        }
        canvas.restoreToCount(save);
    }
}
