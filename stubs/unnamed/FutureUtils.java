// Stand-in for a Play Services Ads type used by ObjectProvider; declarations only.
package unnamed;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
public class FutureUtils {
    public static ListenableFuture withTimeout(ListenableFuture future, long time, TimeUnit unit, ScheduledExecutorService executor) { return null; }
    public static CatchingFuture catching(ListenableFuture future, Class exceptionType, KindFunction fallback, Executor executor) { return null; }
}
