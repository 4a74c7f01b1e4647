// Stand-in for a Play Services Ads type used by FactoryProvider; declarations only.
package unnamed;
import android.content.Context;
public class SettingsService {
    public SettingsService(Context context, SettingsProvider settings, ApiProvider api, StoreProvider store, Object client) {}
}
