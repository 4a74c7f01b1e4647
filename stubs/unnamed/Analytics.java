// Stand-in for the analytics SDK (Firebase Analytics): writes each event to the log.
package unnamed;

import android.os.Bundle;
import android.util.Log;

public final class Analytics {
    /**
     * Only logs; Firebase Analytics would record and upload the event.
     */
    public void logEvent(String name, Bundle params) {
        Log.i("Analytics", name + " " + params);
    }
}
