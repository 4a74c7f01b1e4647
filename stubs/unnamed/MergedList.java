// Stand-in for a Tink type used by PrefixMatcher; declarations only.
package unnamed;
import java.util.Iterator;
import java.util.List;
public class MergedList implements Iterable {
    public MergedList(PrefixMatcher owner, List first, List second) {}
    public Iterator iterator() { return null; }
}
