// Stand-in for a Play Services base type used by RequestProxy; declarations only.
package unnamed;
import android.os.Parcel;
public class ParcelUtils {
    public static void writeParcelable(Parcel parcel, RequestData data) {}
}
