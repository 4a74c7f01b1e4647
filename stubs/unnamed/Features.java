// Stand-in for a Play Services Ads type used by ObjectProvider; declarations only.
package unnamed;
import java.util.Map;
public class Features {
    public static Features instance;
    public Map config;
}
