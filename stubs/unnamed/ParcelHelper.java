// Stand-in for a Play Services Ads type used by GassClearcutStub; declarations only.
package unnamed;
import android.os.Parcel;
public class ParcelHelper {
    public static void ensureFullyRead(Parcel parcel) {}
}
