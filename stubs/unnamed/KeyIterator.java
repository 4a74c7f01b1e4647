// Stand-in for a Play Services Measurement type used by PropertyMap; declarations only.
package unnamed;
import java.util.Iterator;
public class KeyIterator implements Iterator {
    public KeyIterator(Iterator keys) {}
    public boolean hasNext() { return false; }
    public Object next() { return null; }
}
