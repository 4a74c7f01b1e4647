// Stand-in for an unidentified library type used by FileBackedStream; declarations only.
package unnamed;
import java.io.OutputStream;
public class ByteSinkBase {
    public ByteSinkBase(OutputStream stream) {}
}
