// Stand-in for a Play Services Ads type used by ObjectProvider; declarations only.
package unnamed;
import java.util.concurrent.Callable;
public class KindCallable implements Callable {
    public KindCallable(int kind, Object target) {}
    public Object call() { return null; }
}
