// Stand-in for androidx's FragmentStore: the fragments a FragmentManager holds.
package unnamed;

import android.app.Fragment;
import android.app.FragmentManager;
import java.util.ArrayList;
import java.util.List;

public final class FragmentStore {
    public final FragmentManager manager;

    public FragmentStore(FragmentManager manager) {
        this.manager = manager;
    }

    public List getPages() {
        return new ArrayList<>(manager.getFragments());
    }
}
