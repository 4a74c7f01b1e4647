// Stand-in for a Play Services Ads type used by LiteSdkVersionProvider; declarations only.
package unnamed;
import android.os.RemoteException;
public interface LiteSdkService {
    LiteSdkVersion getLiteSdkVersion() throws RemoteException;
}
