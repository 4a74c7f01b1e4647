// Stand-in for MPAndroidChart's ViewPortHandler: the rectangle the data is drawn in.
package unnamed;

import android.graphics.RectF;

public class ViewPortHandler {
    public final RectF contentRect = new RectF();
}
