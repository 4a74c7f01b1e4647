/*
 * Bundles the application-wide Context with a Settings object so both travel together as one
 * value.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public final class AppContextHolder {
    public final Context appContext;
    public final Settings helper;

    public AppContextHolder(Application app, Settings setting) {
        this.helper = setting;
        // Keeps the application's own Context rather than the Application itself.
        this.appContext = app.getApplicationContext();
    }
}
