// Stand-in for a datatransport type used by ContentEncoder; declarations only.
package unnamed;
import java.io.IOException;
public interface sv0 {
    void a(Object value, Object context) throws IOException;
}
