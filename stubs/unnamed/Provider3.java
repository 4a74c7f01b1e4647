// Stand-in for a Dagger type used by MapSnapshot; declarations only.
package unnamed;
import java.util.Map;
public class Provider3 {
    public static Object create(Map map) { return null; }
}
