// Stand-in for a Play Services Measurement type used by ScreenEngagementTimer; declarations only.
package unnamed;
public class AnalyticsFlags {
    public static Flag ENGAGEMENT_INTERVAL;
}
