// Stand-in for a Play Services Measurement type used by BundleReceiverProxy; declarations only.
package unnamed;
import android.os.Bundle;
import android.os.Parcel;
public class cu2 {
    public static void b(Parcel parcel, Bundle bundle) {}
}
