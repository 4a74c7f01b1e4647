// Stand-in for a Play Services Measurement type used by ScreenEngagementTimer; declarations only.
package unnamed;
public class LogLevel {
    public void log(long value, String message) {}
}
