// Stand-in for a Play Services base type used by QueryService; declarations only.
package unnamed;
import android.content.Context;
public abstract class ApiClientBase {
    public ApiClientBase(Context context, ApiDescriptor api, ApiOptions options, ClientSettings settings) {}
    public PendingTask submit(int method, Object call) { return null; }
}
