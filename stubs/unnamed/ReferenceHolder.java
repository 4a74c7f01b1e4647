// Stand-in for a kotlinx.coroutines Flow type used by AtomicRefCollector; declarations only.
package unnamed;
import java.util.concurrent.atomic.AtomicReference;
public class ReferenceHolder {
    public ReferenceHolder(AtomicReference ref) {}
}
