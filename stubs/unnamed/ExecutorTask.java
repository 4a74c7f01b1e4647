// Stand-in for a Play Services Ads type used by ObjectProvider; declarations only.
package unnamed;
import java.util.concurrent.Executor;
public class ExecutorTask {
    public ExecutorTask(Executor executor) {}
}
