// Stand-in for androidx.core.view.ViewCompat's static view-property cache (shrunk name).
package unnamed;

import java.util.WeakHashMap;

public final class ViewCompatCache {
    public static final WeakHashMap views = new WeakHashMap();
}
