// Stand-in for an unidentified library type used by FragmentationCheck; declarations only.
package unnamed;
import java.io.IOException;
import java.io.InputStream;
public class Objects2 {
    public static boolean equal(Object a, Object b) { return false; }
    public static boolean areEqual(Object a, Object b) { return false; }
    public static InputStream open(RequestSpec spec) throws IOException { return null; }
}
