/*
 * Parcelable configuration holding a priority, an array of entries that is also indexed by key in
 * a sorted map, and an optional sorted tag array. Instances order by priority, and equality
 * compares the priority, the keyed map and the tags.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Iterator;
import java.util.TreeMap;

public final class DeviceConfiguration extends AbstractConfiguration implements Comparable {
    public final int priority;
    public final TreeMap entryMap;
    public final ConfigEntry[] entries;
    public final String[] tags;
    public static final Parcelable.Creator<DeviceConfiguration> CREATOR = new ParcelCreatorFactory(21);

    public DeviceConfiguration(int priority, ConfigEntry[] entries, String[] tags) {
        this.priority = priority;
        this.entries = entries;
        entryMap = new TreeMap();
        for (ConfigEntry entry : entries) {
            // With duplicate keys the later entry replaces the earlier one in the map, while the
            // entries array keeps both.
            entryMap.put(entry.key, entry);
        }
        this.tags = tags;
        if (tags != null)
            Arrays.sort(tags);
    }

    public final int compareTo(Object obj) {
        int objPriority = ((DeviceConfiguration)obj).priority;
        // Lower priority sorts first; 5 against 3 gives 2.
        return priority - objPriority;
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder("Configuration(");
        b.append(priority);
        b.append(", (");
        Iterator it = entryMap.values().iterator();
        while(it.hasNext()){
            ConfigEntry next = (ConfigEntry)it.next();
            b.append(next);
            b.append(", ");
        }
        b.append("), (");
        // A null tag array is printed as "null". Priority 1 with no entries and null tags gives
        // "Configuration(1, (), (null))".
        String str = tags != null ? null : "null";
        if(str!=null){
            b.append(str);
        } else {
            for(int i = 0; i < tags.length; i++){
                String value = tags[i];
                b.append(value);
                b.append(", ");
            }
        }
        b.append("))");
        return b.toString();
    }

    public final boolean equals(Object obj) {
        if ((obj instanceof DeviceConfiguration)
                && this.priority == ((DeviceConfiguration) obj).priority
                && ObjectsUtil.equal(entryMap, ((DeviceConfiguration) obj).entryMap)
                && Arrays.equals(this.tags, ((DeviceConfiguration) obj).tags)) {
            return true;
        }
        return false;
    }


    public final void writeToParcel(Parcel parcel, int i) {
        // Fields 2, 3 and 4 hold the priority, the entries array and the tags, inside an object
        // header that finishObjectHeader closes.
        int beginHeader = ParcelWriterHelper.beginObjectHeader(parcel, 20293);
        ParcelWriterHelper.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.priority);
        ParcelWriterHelper.writeTypedArray(parcel, 3, this.entries, i);
        ParcelWriterHelper.writeStringArray(parcel, 4, this.tags);
        ParcelWriterHelper.finishObjectHeader(parcel, beginHeader);
    }
}
