/*
 * Moves from the splash screen to the main screen when a posted delay runs.
 */
package unnamed;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.garsadex.pvpcapp.MainActivity;

/**
 * Delayed step of the splash screen before Android S (kind 11): opens the main screen with a fade
 * and closes the splash, as the Android S branch of InitActivity does at once.
 */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final AppCompatActivity activity;

    public ActivityRunnable(int kind, AppCompatActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Called right after startActivity, so the fade replaces the default animation of this
        // switch.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Finishing the splash means Back from the main screen does not return to it.
        activity.finish();
    }
}
