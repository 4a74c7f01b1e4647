// Stand-in for a Play Services Ads type used by ObjectProvider; declarations only.
package unnamed;
public class AnalyticsTimer {
    public AnalyticsTimer(AnalyticsHelper analytics, Clock clock) {}
}
