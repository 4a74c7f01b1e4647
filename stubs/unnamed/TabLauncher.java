// Stand-in for an AndroidX Browser type used by TabServiceConnection; declarations only.
package unnamed;
import android.content.ServiceConnection;
public class TabLauncher {
    public ServiceSession session;
    public RequestSpec pendingRequest;
    public Object customTabsSession;
    public ServiceConnection connection;
}
