// Stand-in for an AndroidX RecyclerView type used by FullSpanItem; declarations only.
package unnamed;
import android.os.Parcel;
import android.os.Parcelable;
public class ParcelCreator implements Parcelable.Creator {
    public ParcelCreator(int kind) {}
    public Object createFromParcel(Parcel in) { return null; }
    public Object[] newArray(int size) { return null; }
}
