/*
 * Array-backed map that adds the java.util.Map collection views to ArrayMapBase. Each view is
 * created on first request and cached in a field, so later calls return the same object. The bulk
 * helpers containsAllKeys and removeAllKeys work key by key through the base class's containsKey
 * and remove.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ViewsArrayMap extends ArrayMapBase implements Map {
    public EntrySetView entrySetView;
    public MapKeySet keySetView;
    public ValuesView valuesView;

    public ViewsArrayMap() {
        super(0);
    }

    public ViewsArrayMap(int i) {
        super(i);
    }

    public ViewsArrayMap(ArrayMapBase map) {
        super(map);
    }

    @Override
    public final Set entrySet() {
        // The cached view takes this map as an argument, so every call returns the same view
        // object rather than a new snapshot.
        EntrySetView entrySetView = this.entrySetView;
        if (entrySetView == null) {
            entrySetView = new EntrySetView(0, this);
            this.entrySetView = entrySetView;
        }
        return entrySetView;
    }

    public final boolean containsAllKeys(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            // Stops at the first absent key, and an empty collection returns true.
            if (!super.containsKey(it.next())) {
                return false;
            }
        }
        return true;
    }

    public final boolean removeAllKeys(Collection collection) {
        // Snapshots modCount, so the method returns true only if some removal changed it during
        // the loop.
        int i = this.modCount;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            super.remove(it.next());
        }
        return i != this.modCount;
    }

    @Override
    public final Set keySet() {
        MapKeySet collectionView = this.keySetView;
        if (collectionView == null) {
            collectionView = new MapKeySet(this);
            this.keySetView = collectionView;
        }
        return collectionView;
    }

    @Override
    public final void putAll(Map map) {
        ensureCapacity(map.size() + this.modCount);
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Entry entry = (Entry) it.next();
            // Each entry goes through put one at a time, so keys already present receive the
            // incoming value.
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        ValuesView collectionView = this.valuesView;
        if (collectionView == null) {
            collectionView = new ValuesView(this);
            this.valuesView = collectionView;
        }
        return collectionView;
    }
}
