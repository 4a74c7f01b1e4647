// Stand-in for an unidentified library type used by ConnectionCallback; declarations only.
package unnamed;
import java.util.concurrent.ScheduledExecutorService;
public class Request {
    public Scheduler scheduler;
    public ScheduledExecutorService timeoutExecutor;
    public static CompletedFuture DEFAULT_FUTURE;
}
