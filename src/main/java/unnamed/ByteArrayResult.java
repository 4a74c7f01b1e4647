/*
 * Holds an integer code, an optional byte array and an integer size, and writes them to a Parcel
 * as three numbered fields enclosed by an object header. CREATOR is a ParcelCreatorFactory built
 * with a selector value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ByteArrayResult extends AbstractConfiguration
{
    /**
     * The array is copied, so later changes to the caller's array do not reach this object. A null
     * array stays null.
     */
    public ByteArrayResult(final byte[] bytes, final int code, final int size) {
        super();
        this.code = code;
        byte[] data = null;
        if (bytes != null) {
            data = Arrays.copyOf(bytes, bytes.length);
        }
        this.data = data;
        this.size = size;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The returned position must be passed to finishObjectHeader after every field is written,
        // so all field writes must sit between these two calls.
        final int headerStart = ParcelWriterHelper.beginObjectHeader(parcel, 20293);
        ParcelWriterHelper.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelWriterHelper.writeByteArray(parcel, 2, this.data);
        ParcelWriterHelper.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.size);
        ParcelWriterHelper.finishObjectHeader(parcel, headerStart);
    }
    
    public static final Parcelable.Creator<ByteArrayResult> CREATOR;
    public final int code;
    public final byte[] data;
    public final int size;
    
    static {
        CREATOR = (Parcelable.Creator)new ParcelCreatorFactory(20);
    }
    
    public ByteArrayResult() {
        // Default instance with no data, code 1 and size 1.
        this(null, 1, 1);
    }
}
