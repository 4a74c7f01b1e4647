/*
 * Holds the activity it was built with and answers every inset dispatch with the consumed
 * constant, whatever insets arrive.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Keeps the splash full screen: the system bar insets are consumed instead of padding the view.
 */
public final class SplashInsetsListener implements View.OnApplyWindowInsetsListener {
    public final AppCompatActivity activity;

    public SplashInsetsListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // Returning CONSUMED instead of the given insets keeps them from being passed on to the
        // view's children.
        return WindowInsets.CONSUMED;
    }
}
