// Stand-in for androidx.fragment.app.FragmentTransaction (shrunk name), used on one page at a time.
package unnamed;

import android.app.FragmentManager;

/**
 * Refreshes one page: detaching and attaching its fragment rebuilds the page's view, which
 * reads the prices again.
 */
public final class PriceUpdater {
    public final FragmentRepository repository;
    public BaseFragment fragment;

    public PriceUpdater(FragmentRepository repository) {
        this.repository = repository;
    }

    public void attach(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void refresh(boolean allowStateLoss) {
        final FragmentManager manager = repository.manager;
        if (allowStateLoss) {
            manager.beginTransaction().detach(fragment).commitNowAllowingStateLoss();
            manager.beginTransaction().attach(fragment).commitNowAllowingStateLoss();
        } else {
            manager.beginTransaction().detach(fragment).commitNow();
            manager.beginTransaction().attach(fragment).commitNow();
        }
    }
}
