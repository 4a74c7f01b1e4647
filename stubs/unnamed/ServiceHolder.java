// Stand-in for a UMP consent SDK type used by AppServiceProvider; declarations only.
package unnamed;
import android.app.Application;
public class ServiceHolder {
    public ServiceHolder(Application app, ConsentStorage storage, AppContextHolder holder, ExecutorConfig executor, int flags) {}
}
