// Stand-in for an AndroidX collection type used by MapKeySet; declarations only.
package unnamed;
import java.util.Iterator;
public class MapKeyIterator implements Iterator {
    public MapKeyIterator(ArrayMapBase map, int kind) {}
    /**
     * Always false here, so no keys are ever iterated.
     */
    public boolean hasNext() { return false; }
    public Object next() { return null; }
}
