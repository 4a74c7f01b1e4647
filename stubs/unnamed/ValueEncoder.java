// Stand-in for a Firebase Crashlytics type used by ProcessInfoEncoder; declarations only.
package unnamed;
import java.io.IOException;
public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
