// Stand-in for a Play Services base type used by ByteArrayResult; declarations only.
package unnamed;
import android.os.Parcel;
public class ParcelWriterHelper {
    /**
     * Writes nothing and returns 0; SafeParcelWriter writes a header and returns its position.
     */
    public static int beginObjectHeader(Parcel parcel, int id) { return 0; }
    public static void writeFieldHeader(Parcel parcel, int id, int size) {}
    public static void writeHeader(Parcel parcel, int id, int size) {}
    public static void writeTypedArray(Parcel parcel, int id, Object[] values, int flags) {}
    public static void writeStringArray(Parcel parcel, int id, String[] values) {}
    public static void writeByteArray(Parcel parcel, int id, byte[] value) {}
    public static void finishObjectHeader(Parcel parcel, int start) {}
}
