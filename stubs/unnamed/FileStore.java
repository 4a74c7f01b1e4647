// Stand-in for a Firebase Crashlytics type used by ProfilingInfoConsumer; declarations only.
package unnamed;
import java.io.File;
public class FileStore {
    public File getSessionFile(String sessionId, String name) { return null; }
}
