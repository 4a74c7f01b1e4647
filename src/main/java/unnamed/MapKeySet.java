/*
 * Live set view over the keys of a ViewsArrayMap: lookups, removals and clear go straight to the
 * map, while add and addAll throw UnsupportedOperationException. Size, hashing and array copies
 * walk the map by index through keyAt, and iteration is delegated to a MapKeyIterator starting at
 * index 0.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set {
	public final ViewsArrayMap backingMap;

	public MapKeySet(ViewsArrayMap viewsArrayMap) {
		backingMap = viewsArrayMap;
	}

	@Override
	public final boolean add(Object object) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean addAll(Collection object) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final void clear() {
		backingMap.clear();
	}

	@Override
	public final boolean contains(Object object) {
		return backingMap.containsKey(object);
	}

	@Override
	public final boolean containsAll(Collection object) {
		return backingMap.containsAllKeys(object);
	}

	@Override
	public final boolean equals(Object object) {
		boolean result;
		ViewsArrayMap arrayMap = backingMap;
		if(this == object) {
			return true;
		}
		if(!(object instanceof Set)) {
			return false;
		}
		Set other = (Set)object;
		try {
			// Equal sizes plus containment of every element of the other set means the sets are
			// equal. A NullPointerException or ClassCastException from the containment check is
			// taken as unequal rather than thrown.
			if(arrayMap.size == other.size() && arrayMap.containsAllKeys(other)) {
				return true;
			}
		} catch(NullPointerException | ClassCastException classCastException) {
			result = false;
			return result;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		ArrayMapBase arrayMap = backingMap;
		int hash = 0;
		// Sums key hashes with null counted as 0, the rule Set uses, so this view hashes like any
		// other set holding the same keys.
		for(int i = arrayMap.size - 1; i >= 0; --i) {
			Object key = arrayMap.keyAt(i);
			hash += key == null ? 0 : key.hashCode();
		}
		return hash;
	}

	@Override
	public final boolean isEmpty() {
		return backingMap.isEmpty();
	}

	@Override
	public final Iterator iterator() {
		return new MapKeyIterator(backingMap, 0);
	}

	@Override
	public final boolean remove(Object object) {
		ArrayMapBase arrayMap = backingMap;
		int index = arrayMap.indexOfKey(object);
		if(index >= 0) {
			arrayMap.removeAt(index);
			return true;
		}
		return false;
	}

	@Override
	public final boolean removeAll(Collection object) {
		return backingMap.removeAllKeys(object);
	}

	@Override
	public final boolean retainAll(Collection object) {
		ArrayMapBase arrayMap = backingMap;
		int oldSize = arrayMap.size;
		// Walks from the last index down so removeAt never shifts an entry not yet checked; with
		// three keys where indexes 2 and 0 fail, removing 2 first leaves index 0 where it was.
		for(int i = oldSize - 1; i >= 0; --i) {
			if(!object.contains(arrayMap.keyAt(i))) {
				arrayMap.removeAt(i);
			}
		}
		// Reports a change only if at least one key was removed.
		boolean changed = oldSize != arrayMap.size;
		return changed;
	}

	@Override
	public final int size() {
		return backingMap.size;
	}

	@Override
	public final Object[] toArray(Object[] array) {
		ArrayMapBase arrayMap = backingMap;
		int size = arrayMap.size;
		// A too-small array is replaced by a new one of the same component type, sized to the key
		// count.
		if(array.length < size) {
			array = (Object[])Array.newInstance(array.getClass().getComponentType(), size);
		}
		int i1;
		for(i1 = 0; i1 < size; ++i1) {
			array[i1] = arrayMap.keyAt(i1);
		}
		// A larger array gets null just after the last key, as Collection.toArray specifies.
		if(array.length > size) {
			array[size] = null;
		}
		return array;
	}

	@Override
	public final Object[] toArray() {
		ArrayMapBase arrayMap = backingMap;
		int size = arrayMap.size;
		Object[] objArr = new Object[size];
		for(int i = 0; i < size; ++i) {
			objArr[i] = arrayMap.keyAt(i);
		}
		return objArr;
	}
}
