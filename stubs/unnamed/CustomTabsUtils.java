// Stand-in for an AndroidX Browser type used by TabServiceConnection; declarations only.
package unnamed;
import android.os.Bundle;
public class CustomTabsUtils {
    public static void applyExtras(CustomTabsBuilder builder, Bundle extras) {}
}
