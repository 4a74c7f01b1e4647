// Stand-in for an AndroidX Fragment type used by FragmentViewProvider; declarations only.
package unnamed;
import android.view.View;
public abstract class FragmentFinder {
    public abstract boolean hasView();
    public abstract View findView(int id);
}
