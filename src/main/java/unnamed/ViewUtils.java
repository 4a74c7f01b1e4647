/*
 * Offers one static helper that opts a single view out of the system's automatic dark recolouring.
 */
package unnamed;

import android.view.View;

/**
 * View calls of API 29 and later, kept apart so older devices never load them.
 */
public final class ViewUtils {
    // The app has its own dark switch ("dark"), so the system's forced dark must not recolour the
    // page.
    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }
}
