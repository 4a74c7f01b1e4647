// Stand-in for a Play Services Ads type used by ObjectProvider; declarations only.
package unnamed;
import java.util.concurrent.ExecutorService;
public class ExecutorWrapper {
    public ExecutorWrapper(int kind, ExecutorService executor) {}
}
