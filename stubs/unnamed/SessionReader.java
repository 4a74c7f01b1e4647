// Stand-in for an unidentified library type used by ScreenEngagementTimer; declarations only.
package unnamed;
import java.util.Optional;
public class SessionReader {
    public Object state;
    public void reset() {}
    public Object readList(Optional o) { return null; }
    public void advance(long id, Optional o) {}
}
