// Stand-in for an unidentified library type used by FragmentationCheck; declarations only.
package unnamed;
import java.io.IOException;
import java.io.InputStream;
public class Streams {
    public static byte[] readUpTo(InputStream in, int size) throws IOException { return null; }
}
