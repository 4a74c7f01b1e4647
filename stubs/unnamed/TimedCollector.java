// Stand-in for a Play Services Ads type used by ObjectProvider; declarations only.
package unnamed;
public class TimedCollector {
    public TimedCollector(SchedulerTask task, long timeToWait, AnalyticsHelper analytics, Scheduler scheduler, Clock clock) {}
}
