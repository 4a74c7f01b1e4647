/*
 * Parcelable record of one full-span item's position, gap direction, unwanted-gap flag and
 * per-span gap offsets, written field by field to a Parcel, with reading back done by CREATOR, a
 * ParcelCreator built with 20.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FullSpanItem implements Parcelable {
    public static final Parcelable.Creator<FullSpanItem> CREATOR = new ParcelCreator(20);
    public int mGapDir;
    public int[] mGapPerSpan;
    public boolean mHasUnwantedGapAfter;
    public int mPosition;

    @Override
    public final String toString() {
        return "FullSpanItem{mPosition=" + this.mPosition + ", mGapDir=" + this.mGapDir + ", mHasUnwantedGapAfter=" + this.mHasUnwantedGapAfter + ", mGapPerSpan=" + Arrays.toString(this.mGapPerSpan) + '}';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mPosition);
        dest.writeInt(this.mGapDir);
        // The boolean is written as an int, 1 for true and 0 for false.
        dest.writeInt(this.mHasUnwantedGapAfter ? 1 : 0);
        int[] gapPerSpan = this.mGapPerSpan;
        // A null or empty gap array is written only as length 0, so a reader that sees 0 must not
        // expect array data to follow; otherwise the length precedes the array.
        if (gapPerSpan == null || gapPerSpan.length <= 0) {
            dest.writeInt(0);
            return;
        }
        dest.writeInt(gapPerSpan.length);
        dest.writeIntArray(this.mGapPerSpan);
    }
}
