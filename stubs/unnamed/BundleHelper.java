// Stand-in for a Play Services Measurement type used by ScreenEngagementTimer; declarations only.
package unnamed;
import android.os.Bundle;
public class BundleHelper {
    public static void putScreenParams(Object screen, Bundle params, boolean override) {}
}
