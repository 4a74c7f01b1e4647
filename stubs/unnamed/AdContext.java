// Stand-in for a Play Services Ads type used by AdLoaderProvider; declarations only.
package unnamed;
import android.content.Context;
import android.os.IBinder;
public class AdContext {
    public AdContext(Context context) {}
    public static AdContext asInterface(IBinder binder) { return null; }
}
