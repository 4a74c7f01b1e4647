// Stand-in for MPAndroidChart's Chart base: a View that keeps its data, axes and marker and draws them plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import java.util.List;
import unnamed.AxisBase;
import unnamed.BaseDataSet;
import unnamed.ChartAnimator;
import unnamed.Description;
import unnamed.Entry;
import unnamed.Legend;
import unnamed.LimitLine;
import unnamed.MPPointF;
import unnamed.MarkerView;
import unnamed.ViewPortHandler;
import unnamed.XAxis;
import unnamed.YAxis;

public abstract class Chart extends View {
    protected String noDataText = "No chart data available.";
    /**
     * The legend and description are kept but never drawn in this stub, while MPAndroidChart draws
     * both by default.
     */
    protected final Legend legend = new Legend();
    protected final Description description = new Description();
    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();
    protected final ChartAnimator animator = new ChartAnimator();
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected MarkerView marker;
    protected boolean scaleEnabled = true;
    protected boolean highlightPerTap = true;
    protected boolean highlightPerDrag = true;
    protected boolean doubleTapToZoom = true;
    protected float extraBottomOffset;
    // the tapped entry the marker is shown for
    public Entry highlighted;
    protected float xMin, xMax;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The data sets to draw, empty before setData
    protected abstract List<? extends BaseDataSet> dataSets();

    // Half a slot on each side for bars, none for lines
    protected abstract float xSpace();

    protected abstract void drawData(Canvas canvas);

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    /**
     * Stored only: this stub never zooms, while MPAndroidChart lets the user pinch-zoom when
     * scaling is enabled.
     */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    /**
     * Stored only: a drag never moves the highlight here, unlike MPAndroidChart, where it does
     * when this is enabled.
     */
    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    /**
     * Stored only: a double tap does nothing here, while MPAndroidChart zooms in when this is
     * enabled.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public void setExtraBottomOffset(float offsetDp) {
        extraBottomOffset = offsetDp;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public boolean hasData() {
        for (BaseDataSet set : dataSets())
            if (!set.entries.isEmpty())
                return true;
        return false;
    }

    // Recomputes the x range and the automatic y ranges from the data
    public void notifyDataSetChanged() {
        highlighted = null;
        float yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        for (BaseDataSet set : dataSets())
            for (Entry entry : set.entries) {
                xMin = Math.min(xMin, entry.x);
                xMax = Math.max(xMax, entry.x);
                yMin = Math.min(yMin, entry.y);
                yMax = Math.max(yMax, entry.y);
            }
        if (!hasData()) {
            xMin = yMin = 0f;
            xMax = yMax = 1f;
        }
        // Axes take the exact data extremes here; MPAndroidChart pads the automatic range with
        // extra space above and below, ten percent each by default.
        for (AxisBase axis : new AxisBase[]{axisLeft, axisRight}) {
            if (!axis.customMin)
                axis.minimum = yMin;
            if (!axis.customMax)
                axis.maximum = yMax;
        }
        calculateOffsets();
        invalidate();
    }

    // Places the data rectangle inside the view, leaving room for the axis labels
    public void calculateOffsets() {
        final float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(axisLeft.textSize * density);
        // Room for labels comes from fixed sample strings in this stub; MPAndroidChart measures
        // the labels the axes will actually show.
        final float yLabel = paint.measureText("-0.00") + 4 * density;
        paint.setTextSize(xAxis.textSize * density);
        final double angle = Math.toRadians(xAxis.labelRotationAngle);
        final float xLabel = (float) (Math.abs(Math.sin(angle)) * paint.measureText("00-00-00 ")
                + Math.abs(Math.cos(angle)) * paint.getTextSize()) + xAxis.yOffset + 4 * density;
        final boolean bottom = xAxis.position == 2;
        viewPortHandler.contentRect.set(axisLeft.enabled ? yLabel : 4 * density,
                8 * density + (xAxis.enabled && !bottom ? xLabel : 0),
                getWidth() - (axisRight.enabled ? yLabel : 4 * density),
                getHeight() - 8 * density - extraBottomOffset * density - (xAxis.enabled && bottom ? xLabel : 0));
    }

    public float pixelX(float x) {
        final float from = xMin - xSpace(), to = xMax + xSpace();
        final float span = to - from == 0 ? 1 : to - from;
        return viewPortHandler.contentRect.left + (x - from) / span * viewPortHandler.contentRect.width();
    }

    public float pixelY(float y) {
        final float span = axisLeft.maximum - axisLeft.minimum == 0 ? 1 : axisLeft.maximum - axisLeft.minimum;
        return viewPortHandler.contentRect.bottom - (y - axisLeft.minimum) / span * viewPortHandler.contentRect.height();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        calculateOffsets();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final float density = getResources().getDisplayMetrics().density;
        if (!hasData()) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        calculateOffsets();
        drawYAxis(canvas, axisLeft, true, density);
        drawYAxis(canvas, axisRight, false, density);
        drawXAxis(canvas, density);
        drawData(canvas);
        for (LimitLine line : axisLeft.limitLines) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.color);
            paint.setStrokeWidth(line.lineWidth * density);
            paint.setPathEffect(line.dashPathEffect);
            final float y = pixelY(line.limit);
            canvas.drawLine(viewPortHandler.contentRect.left, y, viewPortHandler.contentRect.right, y, paint);
            paint.setPathEffect(null);
        }
        paint.setStyle(Paint.Style.FILL);
        if (marker != null && highlighted != null) {
            marker.refreshContent(highlighted);
            marker.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());
            final MPPointF offset = marker.getOffset();
            final int save = canvas.save();
            canvas.translate(pixelX(highlighted.x) + offset.x, pixelY(highlighted.y) + offset.y);
            marker.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left, float density) {
        if (!axis.enabled || axis.labelCount < 2)
            return;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(axis.textSize * density);
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i < axis.labelCount; i++) {
            // Labels are spread evenly from minimum to maximum here; MPAndroidChart picks rounded
            // steps unless the label count is forced.
            final float value = axis.minimum + (axis.maximum - axis.minimum) * i / (axis.labelCount - 1);
            final float y = viewPortHandler.contentRect.bottom
                    - viewPortHandler.contentRect.height() * i / (axis.labelCount - 1);
            // Only the left axis draws grid lines here; MPAndroidChart draws them for the right
            // axis too when it is enabled.
            if (left && axis.drawGridLines) {
                paint.setColor(axis.gridColor);
                canvas.drawLine(viewPortHandler.contentRect.left, y, viewPortHandler.contentRect.right, y, paint);
            }
            paint.setColor(axis.textColor);
            final String label = axis.valueFormatter != null ? axis.valueFormatter.getFormattedValue(value)
                    : String.format(java.util.Locale.ENGLISH, "%.2f", value);
            canvas.drawText(label, left ? viewPortHandler.contentRect.left - 2 * density
                    : viewPortHandler.contentRect.right + 2 * density, y + paint.getTextSize() / 3, paint);
        }
    }

    private void drawXAxis(Canvas canvas, float density) {
        if (!xAxis.enabled || xAxis.labelCount < 1)
            return;
        final int first = (int) Math.ceil(xMin), last = (int) Math.floor(xMax);
        final int count = last - first + 1;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(xAxis.textSize * density);
        paint.setTextAlign(xAxis.labelRotationAngle == 0 ? Paint.Align.CENTER : Paint.Align.RIGHT);
        final boolean bottom = xAxis.position == 2;
        final float y = bottom ? viewPortHandler.contentRect.bottom + xAxis.yOffset + paint.getTextSize()
                : viewPortHandler.contentRect.top - xAxis.yOffset - 2 * density;
        final int step = Math.max(1, (int) Math.ceil(count / (float) xAxis.labelCount));
        for (int n = 0; n < count; n++) {
            final int index;
            if (xAxis.forceLabels) {
                // forced count: spread exactly labelCount labels from the first to the last index
                if (n >= xAxis.labelCount)
                    break;
                index = first + (xAxis.labelCount == 1 ? 0 : Math.round((count - 1) * n / (float) (xAxis.labelCount - 1)));
                paint.setTextAlign(n == 0 && xAxis.avoidFirstLastClipping ? Paint.Align.LEFT
                        : n == xAxis.labelCount - 1 && xAxis.avoidFirstLastClipping ? Paint.Align.RIGHT : Paint.Align.CENTER);
            } else if (n % step == 0) {
                index = first + n;
            } else {
                continue;
            }
            final float x = pixelX(index);
            if (xAxis.drawGridLines) {
                paint.setColor(xAxis.gridColor);
                canvas.drawLine(x, viewPortHandler.contentRect.top, x, viewPortHandler.contentRect.bottom, paint);
            }
            paint.setColor(xAxis.textColor);
            final String label = xAxis.valueFormatter != null ? xAxis.valueFormatter.getFormattedValue(index)
                    : String.valueOf(index);
            final int save = canvas.save();
            canvas.rotate(xAxis.labelRotationAngle, x, y);
            canvas.drawText(label, x, y, paint);
            canvas.restoreToCount(save);
        }
    }

    // A tap shows the marker on the nearest entry; a second tap on it hides the marker
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightPerTap || !hasData())
            return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Nearness is by x pixels alone with no limit here, while MPAndroidChart also weighs
            // the touch's y and ignores taps beyond its maximum highlight distance.
            Entry nearest = null;
            for (BaseDataSet set : dataSets())
                for (Entry entry : set.entries)
                    if (nearest == null || Math.abs(pixelX(entry.x) - event.getX()) < Math.abs(pixelX(nearest.x) - event.getX()))
                        nearest = entry;
            highlighted = nearest == highlighted ? null : nearest;
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
