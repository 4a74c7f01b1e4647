// Stand-in for the consent SDK's consent information (Play services consent): no form is shown;
// a request records that consent was asked for, in the stand-in's own preferences.
package unnamed;

import android.app.Application;

public final class ConsentManager {
    public final ConsentHolder holder = new ConsentHolder();
    public final ConsentStore store;
    public final Object lock = new Object();
    public boolean consentRequested;

    public ConsentManager(Application application) {
        store = new ConsentStore(application);
    }

    public void requestConsent() {
        synchronized (lock) {
            consentRequested = true;
        }
        if (!store.preferences.contains("consent_status"))
            store.preferences.edit().putInt("consent_status", 1).apply();
        holder.reference.set(store.preferences.getInt("consent_status", 0));
    }
}
