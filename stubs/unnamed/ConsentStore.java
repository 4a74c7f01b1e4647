// Stand-in for the consent SDK's storage (Play services consent): its own preferences, and the
// keys it wrote into the app's default preferences.
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import java.util.HashSet;

public final class ConsentStore {
    public final Application application;
    public final SharedPreferences preferences;
    public final HashSet writtenValues = new HashSet();

    public ConsentStore(Application application) {
        this.application = application;
        this.preferences = application.getSharedPreferences("consent_store", Context.MODE_PRIVATE);
    }
}
