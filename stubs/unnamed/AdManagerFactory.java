// Stand-in for a Play Services Ads type used by AdLoaderProvider; declarations only.
package unnamed;
import android.content.Context;
public interface AdManagerFactory {
    Object create(Context context, AdSize size, String adUnitId, RequestConfig config, int version);
}
