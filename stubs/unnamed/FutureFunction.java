// Stand-in for a Guava futures type used by ChainedFunction; declarations only.
package unnamed;
import com.google.common.util.concurrent.ListenableFuture;
public interface FutureFunction {
    ListenableFuture apply(Object input);
}
