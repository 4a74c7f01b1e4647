// Stand-in for MPAndroidChart's LimitLine: a horizontal line at one value of the left axis.
package unnamed;

import android.graphics.Color;
import android.graphics.DashPathEffect;

public class LimitLine extends ComponentBase {
    public final float limit;
    public float lineWidth = 2f;
    public int color = Color.rgb(237, 91, 91);
    public DashPathEffect dashPathEffect;

    public LimitLine(float limit) {
        this.limit = limit;
    }

    // The library clamps the width, in dp, to 0.2..12
    public void setLineWidth(float width) {
        lineWidth = Math.max(0.2f, Math.min(12f, width));
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }
}
