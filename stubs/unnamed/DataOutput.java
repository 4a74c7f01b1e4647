// Stand-in for a datatransport type used by OriginAssociatedProductIdEncoder; declarations only.
package unnamed;
import java.io.IOException;
public interface DataOutput {
    DataOutput add(FieldDescriptor field, Object value) throws IOException;
}
