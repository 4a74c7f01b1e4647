// Stand-in for a Play Services Ads type used by ObjectProvider; declarations only.
package unnamed;
import android.webkit.CookieManager;
import java.util.function.Supplier;
public class App {
    public static App instance;
    public Supplier<CookieManager> cookies;
}
