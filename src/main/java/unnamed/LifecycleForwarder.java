/*
 * Forwards activity resume and pause events from the application lifecycle callbacks to a
 * SessionTracker and ignores the rest. It reacts to every activity, not to one in particular.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class LifecycleForwarder implements Application.ActivityLifecycleCallbacks {
    public final SessionTracker tracker;

    public LifecycleForwarder(SessionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onActivityCreated(Activity act, Bundle state) {
    }

    @Override
    public final void onActivityResumed(Activity act) {
        // When switching activities, Android pauses the old one before resuming the new one, so
        // the tracker sees a pause followed by a resume.
        tracker.resume();
    }

    @Override
    public final void onActivityPaused(Activity act) {
        tracker.pause();
    }

    @Override
    public final void onActivityStopped(Activity act) {
    }

    @Override
    public final void onActivityStarted(Activity act) {
    }

    @Override
    public final void onActivityDestroyed(Activity act) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity act, Bundle outState) {
    }
}
