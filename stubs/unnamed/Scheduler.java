// Stand-in for a Play Services Ads type used by ObjectProvider; declarations only.
package unnamed;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
public interface Scheduler extends Executor {
    ListenableFuture submit(Callable task);
}
