// Stand-in for an ExoPlayer type used by ComponentContainer; declarations only.
package unnamed;
import java.util.List;
public class ObserverList {
    public List listeners;
}
