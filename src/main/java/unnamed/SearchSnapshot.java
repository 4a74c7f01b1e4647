/*
 * Parcelable bundle of search state (string lists, an item array, typed lists, a title and a
 * version), written to a parcel in one fixed order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SearchSnapshot implements Parcelable {
    public ArrayList labels;
    public SearchItem[] items;
    public ArrayList blocks;
    public ArrayList entries;
    public String title;
    public ArrayList categories;
    public ArrayList tags;
    public int version;
    public static final Creator<SearchSnapshot> CREATOR = new ParcelCreator(11);

    @Override
    public final int describeContents() {
        // 0 declares that no file descriptors are among the contents.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Parcels are read back sequentially, so the reader must consume fields in this exact
        // order: categories, tags, items, version, title, labels, blocks, entries.
        dest.writeStringList(categories);
        dest.writeStringList(tags);
        dest.writeTypedArray(items, flags);
        dest.writeInt(version);
        dest.writeString(title);
        dest.writeStringList(labels);
        dest.writeTypedList(blocks);
        dest.writeTypedList(entries);
    }
}
