// Stand-in for a Firebase Crashlytics type used by ProfilingInfoConsumer; declarations only.
package unnamed;
import java.io.File;
import java.io.IOException;
public class ProfilingManager {
    public FileStore fileStore;
    public static void writeFile(File file, String content) throws IOException {}
}
