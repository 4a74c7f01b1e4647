/*
 * Ends the splash at once: the system's exit callback removes the splash view without playing any
 * exit animation.
 */
package unnamed;

import android.window.SplashScreen;
import android.window.SplashScreenView;

/** Removes the system splash as soon as it may exit. */
public final class SplashExitListener implements SplashScreen.OnExitAnimationListener {
    @Override
    public final void onSplashScreenExit(SplashScreenView view) {
        view.remove();
    }
}
