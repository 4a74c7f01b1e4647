// Stand-in for an unidentified library type used by ConnectionCallback; declarations only.
package unnamed;
import java.nio.ByteBuffer;
public class Header {
    public int version;
    public ByteBuffer data;
}
