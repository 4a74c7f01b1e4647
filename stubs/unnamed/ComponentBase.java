// Stand-in for MPAndroidChart's ComponentBase: what axes, limit lines, legend and description share.
package unnamed;

import android.graphics.Color;

public class ComponentBase {
    public boolean enabled = true;
    public int textColor = Color.BLACK;
    public float textSize = 10f;
    public float yOffset;

    public void setTextSize(float size) {
        textSize = size;
    }

    public void setYOffset(float offset) {
        yOffset = offset;
    }
}
