// Stand-in for an unidentified library type used by FileBackedStream; declarations only.
package unnamed;
import java.io.File;
public interface FileHolder {
    File getFile();
}
