// Stand-in for a Play Services Ads type used by ObjectProvider; declarations only.
package unnamed;
import java.util.concurrent.ScheduledExecutorService;
public class SchedulerHolder {
    public SchedulerHolder(ScheduledExecutorService executor) {}
}
