// Stand-in for MPAndroidChart's Entry: x, y and icon.
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Unlike the library's Entry, keeps no data object.
 */
public class Entry {
    public float x;
    public float y;
    public Drawable icon;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
