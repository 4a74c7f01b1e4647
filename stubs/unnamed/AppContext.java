// Stand-in for a Play Services Measurement type used by InitializableComponent; declarations only.
package unnamed;
import java.util.concurrent.atomic.AtomicInteger;
public class AppContext {
    public AnalyticsLogger logger;
    public AnalyticsPrefs prefs;
    public Object clock;
    public Settings settings;
    public ScreenService screens;
    public EventLogger events;
    public boolean isEnabled() { return false; }
    public static void checkStarted(AnalyticsPrefs prefs) {}
    public static void checkLogger(AnalyticsLogger logger) {}
    public static void checkActive(Object component) {}
    public int initCount;
    public AtomicInteger initializedCount;
    public int U;
    public AtomicInteger W;
}
