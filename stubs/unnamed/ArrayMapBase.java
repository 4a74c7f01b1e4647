// Stand-in for an AndroidX collection type used by MapKeySet; declarations only.
package unnamed;
public class ArrayMapBase {
    public int size;
    public int modCount;
    public ArrayMapBase(int capacity) {}
    public ArrayMapBase(ArrayMapBase map) {}
    /**
     * Lookups and edits below return fixed values and store nothing, unlike SimpleArrayMap.
     */
    public Object keyAt(int index) { return null; }
    public int indexOfKey(Object key) { return 0; }
    public Object removeAt(int index) { return null; }
    public void ensureCapacity(int capacity) {}
    public int size() { return size; }
    public boolean isEmpty() { return false; }
    public boolean containsKey(Object key) { return false; }
    public boolean containsValue(Object value) { return false; }
    public Object get(Object key) { return null; }
    public Object put(Object key, Object value) { return null; }
    public Object remove(Object key) { return null; }
    public void clear() {}
}
