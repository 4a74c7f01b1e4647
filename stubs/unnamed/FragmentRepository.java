// Stand-in for androidx.fragment.app.FragmentManager under its shrunk name, over the framework one.
package unnamed;

import android.app.FragmentManager;
import java.util.ArrayList;
import java.util.List;

public final class FragmentRepository {
    public final FragmentManager manager;

    public FragmentRepository(FragmentManager manager) {
        this.manager = manager;
    }

    public List getFragments() {
        return new ArrayList<>(manager.getFragments());
    }
}
