// Stand-in for a Play Services Ads type used by AdLoaderProvider; declarations only.
package unnamed;
import android.content.Context;
public class AdLoader {
    public Object managerFactory;
    public static void reportFallback(Context context, String format) {}
}
