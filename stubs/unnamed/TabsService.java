// Stand-in for an AndroidX Browser type used by TabServiceConnection; declarations only.
package unnamed;
import android.os.RemoteException;
public interface TabsService {
    void prepare() throws RemoteException;
}
