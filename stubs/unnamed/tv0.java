// Stand-in for a datatransport type used by ContentEncoder; declarations only.
package unnamed;
import java.io.IOException;
public interface tv0 {
    tv0 a(q50 field, Object value) throws IOException;
}
