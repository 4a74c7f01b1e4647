// Stand-in for the consent SDK's storage helper (Play services consent): removes written keys.
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import java.util.Set;

public final class ConsentStorageUtils {
    public static void removeValues(Application application, Set<String> keys) {
        final SharedPreferences.Editor editor = application.getSharedPreferences(application.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit();
        for (String key : keys)
            editor.remove(key);
        editor.apply();
    }
}
