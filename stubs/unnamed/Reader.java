// Stand-in for an unidentified library type used by FragmentationCheck; declarations only.
package unnamed;
import java.io.IOException;
public interface Reader {
    Object read(RequestSpec spec) throws IOException;
}
