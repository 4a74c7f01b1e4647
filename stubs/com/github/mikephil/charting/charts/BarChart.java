// Stand-in for MPAndroidChart's BarChart: bars from zero, each with its gradient, and the entry icons.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import java.util.Collections;
import java.util.List;
import unnamed.BarData;
import unnamed.BarDataSet;
import unnamed.BaseDataSet;
import unnamed.Entry;
import unnamed.GradientColor;

public class BarChart extends Chart {
    public BarData data;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    protected List<? extends BaseDataSet> dataSets() {
        return data == null ? Collections.emptyList() : Collections.singletonList(data.dataSet);
    }

    @Override
    protected float xSpace() {
        return 0.5f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        final BarDataSet set = data.dataSet;
        final float zero = pixelY(Math.max(axisLeft.minimum, Math.min(axisLeft.maximum, 0f)));
        final float gap = 2 * getResources().getDisplayMetrics().density;
        // Only bars and icons are drawn; MPAndroidChart also draws each entry's value as text
        // unless drawing values is turned off.
        for (int i = 0; i < set.entries.size(); i++) {
            final Entry entry = set.entries.get(i);
            final float y = pixelY(entry.y);
            final RectF bar = new RectF(pixelX(entry.x - 0.425f), Math.min(y, zero), pixelX(entry.x + 0.425f), Math.max(y, zero));
            paint.setStyle(Paint.Style.FILL);
            // Entries past the end of the gradient list get the plain colour here, while
            // MPAndroidChart reuses the gradient list cyclically by index.
            if (set.colors != null && i < set.colors.size()) {
                final GradientColor colors = set.colors.get(i);
                paint.setShader(new LinearGradient(bar.left, bar.bottom, bar.left, bar.top,
                        colors.startColor, colors.endColor, Shader.TileMode.MIRROR));
            } else {
                paint.setColor(set.color);
            }
            canvas.drawRect(bar, paint);
            paint.setShader(null);
            if (set.drawIcons && entry.icon != null) {
                final int w = entry.icon.getIntrinsicWidth(), h = entry.icon.getIntrinsicHeight();
                final int cx = (int) bar.centerX();
                final int top = entry.y >= 0 ? (int) (bar.top - gap - h) : (int) (bar.bottom + gap);
                entry.icon.setBounds(cx - w / 2, top, cx + w - w / 2, top + h);
                entry.icon.draw(canvas);
            }
        }
    }
}
