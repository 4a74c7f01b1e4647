// Stand-in for an AndroidX collection type used by ViewsArrayMap; declarations only.
package unnamed;
import java.util.AbstractSet;
import java.util.Iterator;
public class EntrySetView extends AbstractSet {
    public EntrySetView(int kind, ViewsArrayMap map) {}
    public Iterator iterator() { return null; }
    public int size() { return 0; }
}
