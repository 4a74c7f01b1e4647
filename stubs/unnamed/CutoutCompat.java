// Stand-in for androidx.core's display-cutout helper (shrunk name): lets the window use the cutout area.
package unnamed;

import android.view.WindowManager;

public final class CutoutCompat {
    public static void apply(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
