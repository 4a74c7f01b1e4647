// Stand-in for a protobuf-lite type used by ConfigMessage; declarations only.
package unnamed;
import java.util.List;
public interface ProtoList extends List {}
