// Stand-in for an AndroidX Browser type used by TabServiceConnection; declarations only.
package unnamed;
import android.content.ComponentName;
public abstract class ServiceConnectionBase {
    public abstract void onServiceConnected(ServiceSession session);
    public abstract void onServiceDisconnected(ComponentName name);
}
