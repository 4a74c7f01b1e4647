// Stand-in for a Guava futures type used by ChainedFunction; declarations only.
package unnamed;
import com.google.common.util.concurrent.ListenableFuture;
public class FutureUtil {
    public static Object keyOf(PendingResult result) { return null; }
    public static ListenableFuture immediate(Object value) { return null; }
    public static ListenableFuture transform(PendingResult input, IndexedFunction function, TaskExecutor executor) { return null; }
}
