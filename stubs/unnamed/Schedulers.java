// Stand-in for a Play Services Ads type used by ObjectProvider; declarations only.
package unnamed;
import java.util.concurrent.ExecutorService;
public class Schedulers {
    public static Scheduler MAIN;
    public static Scheduler IO;
    public static Scheduler COMPUTATION;
    public static ExecutorService EXECUTOR;
}
