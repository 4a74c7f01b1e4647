// Stand-in for a Play Services Ads type used by ObjectProvider; declarations only.
package unnamed;
import com.google.common.util.concurrent.ListenableFuture;
public abstract class CompletedFuture implements ListenableFuture {}
