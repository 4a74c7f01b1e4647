// Stand-in for MPAndroidChart's LineChart: draws its line data sets through a replaceable renderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import java.util.Collections;
import java.util.List;
import unnamed.BaseDataSet;
import unnamed.ChartAnimator;
import unnamed.LineChartRenderer;
import unnamed.LineData;
import unnamed.ViewPortHandler;

public class LineChart extends Chart {
    public LineData data;
    private LineChartRenderer renderer = new LineChartRenderer(this, animator, viewPortHandler);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setRenderer(LineChartRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    protected List<? extends BaseDataSet> dataSets() {
        return data == null ? Collections.emptyList() : data.dataSets;
    }

    @Override
    protected float xSpace() {
        return 0f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        // Only the renderer's drawData runs here; MPAndroidChart also has the renderer draw the
        // highlight, the circles and the values.
        renderer.drawData(canvas);
    }
}
