// Stand-in for a Play Services Ads type used by FactoryProvider; declarations only.
package unnamed;
import java.util.concurrent.ExecutorService;
public class SyncService {
    public SyncService(SettingsService settings, ResponseParser parser, RequestProvider requests, SchedulerProvider scheduler, ExecutorService executor) {}
}
