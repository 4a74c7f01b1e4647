// Stand-in for an AndroidX Browser type used by TabServiceConnection; declarations only.
package unnamed;
import android.content.Context;
public class PackageHelper {
    public static String getPackageName(Context context) { return null; }
}
