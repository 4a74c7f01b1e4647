// Stand-in for a Kotlin stdlib type used by IteratorIterable; declarations only.
package unnamed;
import java.util.Iterator;
public interface ElementSource<T> {
    Iterator<T> iterator();
}
