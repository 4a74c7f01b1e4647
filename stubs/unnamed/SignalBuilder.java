// Stand-in for a Play Services Ads type used by ObjectProvider; declarations only.
package unnamed;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;
public class SignalBuilder {
    public Object request;
    public Object type;
    public Object label;
    public Object defaultFuture;
    public Object items;
    public Object future;
    public SignalBuilder(Request request, Object type, String label, ListenableFuture defaultFuture, List items, ListenableFuture future) {
        this.request = request;
        this.type = type;
        this.label = label;
        this.defaultFuture = defaultFuture;
        this.items = items;
        this.future = future;
    }
    public Object build() { return null; }
}
