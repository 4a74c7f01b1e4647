// Stand-in for MPAndroidChart's Utils.
package unnamed;

import android.content.res.Resources;

public final class ChartUtils {
    private ChartUtils() {
    }

    public static float convertDpToPixel(float dp) {
        // System density; MPAndroidChart reads metrics set by Utils.init.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
