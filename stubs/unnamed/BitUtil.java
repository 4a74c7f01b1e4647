// Stand-in for a Dagger type used by MapSnapshot; declarations only.
package unnamed;
import java.util.Map;
public class BitUtil {
    public static Map newLinkedHashMapWithExpectedSize(int size) { return null; }
    public static int indexOf(int bit) { return 0; }
}
