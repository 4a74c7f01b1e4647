// Stand-in for a Play Services Ads type used by FactoryProvider; declarations only.
package unnamed;
import java.util.concurrent.ExecutorService;
public class WorkerService {
    public WorkerService(DataSource first, DataSource second, Object handle, ExecutorService executor, SchedulerProvider scheduler) {}
}
