// Stand-in for a Play Services Measurement type used by BundleReceiverProxy; declarations only.
package unnamed;
import android.os.Bundle;
public interface BundleReceiver {
    void onBundleReceived(Bundle bundle);
}
