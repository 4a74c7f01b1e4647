// Stand-in for an unidentified library type used by FragmentationCheck; declarations only.
package unnamed;
import java.io.File;
public interface FileStream {
    File getFile();
}
