// Stand-in for a Play Services Measurement type used by ScreenEngagementTimer; declarations only.
package unnamed;
import android.os.Bundle;
public class EventLogger {
    public void logEvent(String origin, Bundle params, String name) {}
}
