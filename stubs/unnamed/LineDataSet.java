// Stand-in for MPAndroidChart's LineDataSet.
package unnamed;

import android.graphics.drawable.Drawable;
import java.util.List;

public class LineDataSet extends BaseDataSet {
    public boolean drawFilled;
    public Drawable fillDrawable;
    public FillFormatter fillFormatter;
    public boolean drawCircles = true;
    /**
     * The library's default line width is 2.5 dp, not 1.
     */
    public float lineWidth = 1f;

    public LineDataSet(List<? extends Entry> entries) {
        super(entries);
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public void setFillFormatter(FillFormatter formatter) {
        fillFormatter = formatter;
    }

    public void setDrawCircles(boolean draw) {
        drawCircles = draw;
    }

    // The library clamps the width, in dp, to 0.2..10
    public void setLineWidth(float width) {
        lineWidth = Math.max(0.2f, Math.min(10f, width));
    }
}
