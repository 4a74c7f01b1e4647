/*
 * A map entry holding a comparable key, a replaceable value and an owner whose checkMutable is
 * called before each value change. Entries are ordered by key alone through compareTo. equals and
 * hashCode follow the Map.Entry rules over both key and value, so two entries with equal keys but
 * different values compare as 0 yet are not equal.
 */
package unnamed;

import java.util.Map;

public final class KeyValueEntry implements Map.Entry, Comparable {

    public final Comparable key;
    public Object value;
    public final MutableMapOwner owner;

    public KeyValueEntry(MutableMapOwner owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    /**
     * The argument is cast to KeyValueEntry, so any other type throws ClassCastException, and a
     * null key on this entry throws NullPointerException.
     */
    public final int compareTo(Object o) {
        KeyValueEntry keyValueEntry = (KeyValueEntry) o;
        return this.key.compareTo(keyValueEntry.key);
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Map.Entry) {
            Object key = this.key;
            Map.Entry entry = (Map.Entry) o;
            // A null key or value matches only null, and any Map.Entry implementation can compare
            // equal, not just this class.
            if (key == null ? entry.getKey() == null : key.equals(entry.getKey())) {
                Object value = this.value;
                Object value2 = entry.getValue();
                if (value == null ? value2 == null : value.equals(value2)) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    public final Object getKey() {
        return this.key;
    }

    public final Object getValue() {
        return this.value;
    }

    public final int hashCode() {
        int i;
        Object obj = this.key;
        int i2 = 0;
        if (obj != null) {
            i = obj.hashCode();
        } else {
            i = 0;
        }
        Object obj2 = this.value;
        if (obj2 != null) {
            i2 = obj2.hashCode();
        }
        // The key and value hashes are XORed, with null counting as 0, so key hash 5 and value
        // hash 3 give 6.
        return i ^ i2;
    }

    public final Object setValue(Object obj) {
        // The owner is checked before the field changes, so if the check throws, the old value
        // stays.
        this.owner.checkMutable();
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    public final String toString() {
        return this.key + "=" + this.value;
    }
}
