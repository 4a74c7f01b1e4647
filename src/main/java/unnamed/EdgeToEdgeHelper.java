/*
 * Keeps an app bar clear of the status bar by padding it with the system-bar inset whenever insets
 * are applied.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** From API 36 windows are always edge to edge, so the app bar pads itself below the status bar. */
public final class EdgeToEdgeHelper {
    private EdgeToEdgeHelper() {
    }

    public static void setupEdgeToEdge(final View bar) {
        bar.setOnApplyWindowInsetsListener((view, insets) -> {
            // Only the top padding changes; it is set to the inset, not added to it, so repeated
            // calls do not stack.
            view.setPadding(view.getPaddingLeft(), insets.getInsets(WindowInsets.Type.systemBars()).top,
                    view.getPaddingRight(), view.getPaddingBottom());
            // The insets are returned unchanged, so they still reach the rest of the view tree.
            return insets;
        });
    }
}
