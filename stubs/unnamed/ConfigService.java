// Stand-in for a Play Services Ads type used by FactoryProvider; declarations only.
package unnamed;
import java.util.concurrent.Executor;
public class ConfigService {
    public ConfigService(ClockProvider clock, ConfigProvider config, Executor executor, LoggerProvider logger, AnalyticsHelper analytics) {}
}
