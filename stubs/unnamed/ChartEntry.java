// Stand-in for MPAndroidChart's Entry (shrunk): x, y (u) and icon (w).
package unnamed;

import android.graphics.drawable.Drawable;

public class ChartEntry {
    public float x;
    public float u;
    public Drawable w;

    public ChartEntry(float x, float y) {
        this.x = x;
        this.u = y;
    }

    public float getValue() {
        return u;
    }
}
