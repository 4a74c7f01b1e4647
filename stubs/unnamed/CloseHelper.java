// Stand-in for an unidentified library type used by FragmentationCheck; declarations only.
package unnamed;
import java.io.IOException;
import java.io.InputStream;
public class CloseHelper {
    public static void close(InputStream in, Throwable t) throws IOException {}
}
