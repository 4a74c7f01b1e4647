// Stand-in for the consent SDK's service locator (Play services consent; not served here).
package unnamed;

import android.app.Application;
import android.content.Context;
import java.util.function.Supplier;

public class ServiceLocator {
    public static ServiceLocator INSTANCE;
    public Supplier<MergeConfig> configProvider;
    public Object provider;

    public static ServiceLocator get(Context context) {
        final Application application = (Application) context.getApplicationContext();
        // A new application (a new run of the app) gets a new consent manager.
        if (INSTANCE == null || ((ConsentManager) ((ConsentProvider) INSTANCE.provider).get()).store.application != application) {
            final ConsentManager manager = new ConsentManager(application);
            INSTANCE = new ServiceLocator();
            INSTANCE.provider = new ConsentProvider() {
                @Override
                public Object get() {
                    return manager;
                }

                @Override
                public Object getConsentManager() {
                    return manager;
                }
            };
        }
        return INSTANCE;
    }
}
