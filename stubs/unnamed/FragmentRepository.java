// Stand-in for androidx.fragment.app.FragmentManager under its shrunk name, over the framework one.
package unnamed;

import android.app.FragmentManager;

public final class FragmentRepository {
    public final FragmentManager manager;
    public final FragmentStore pages;

    public FragmentRepository(FragmentManager manager) {
        this.manager = manager;
        this.pages = new FragmentStore(manager);
    }
}
