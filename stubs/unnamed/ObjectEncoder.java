// Stand-in for a datatransport type used by OriginAssociatedProductIdEncoder; declarations only.
package unnamed;
import java.io.IOException;
public interface ObjectEncoder {
    void encode(Object value, Object context) throws IOException;
}
