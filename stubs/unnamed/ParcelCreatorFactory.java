// Stand-in for a Play Services base type used by ByteArrayResult; declarations only.
package unnamed;
import android.os.Parcel;
import android.os.Parcelable;
public class ParcelCreatorFactory implements Parcelable.Creator {
    public ParcelCreatorFactory(int kind) {}
    public Object createFromParcel(Parcel in) { return null; }
    public Object[] newArray(int size) { return null; }
}
