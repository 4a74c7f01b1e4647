// Stand-in for a Play Services base type used by ByteArrayResult; declarations only.
package unnamed;
import android.os.Parcelable;
public abstract class AbstractConfiguration implements Parcelable {
    public final int describeContents() { return 0; }
}
