// Stand-in for a Guava futures type used by ChainedFunction; declarations only.
package unnamed;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;
public class FutureChain {
    public FutureChain source;
    public ListenableFuture transform(IndexedFunction function, Executor executor) { return null; }
}
