// Stand-in for a Play Services Ads type used by FactoryProvider; declarations only.
package unnamed;
public class LoggerProvider {
    public LoggerProvider(String name, ClockProvider clock, Scheduler scheduler) {}
}
