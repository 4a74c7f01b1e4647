// Stand-in for an AndroidX collection type used by ViewsArrayMap; declarations only.
package unnamed;
import java.util.AbstractCollection;
import java.util.Iterator;
public class ValuesView extends AbstractCollection {
    public ValuesView(ViewsArrayMap map) {}
    public Iterator iterator() { return null; }
    public int size() { return 0; }
}
