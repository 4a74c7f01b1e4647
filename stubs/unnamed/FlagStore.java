// Stand-in for a Play Services Ads type used by AdRequestLog; declarations only.
package unnamed;
import java.util.Map;
public class FlagStore {
    public static FlagStore INSTANCE;
    public Map values;
}
