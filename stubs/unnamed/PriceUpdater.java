// Stand-in for androidx.fragment.app.FragmentTransaction (shrunk name), used on one page at a time.
package unnamed;

import android.app.FragmentTransaction;

import androidx.fragment.app.Fragment;

/** A fragment transaction on one page. */
public final class PriceUpdater {
    public final FragmentRepository repository;
    public Fragment fragment;

    public PriceUpdater(FragmentRepository repository) {
        this.repository = repository;
    }

    public void attach(Fragment fragment) {
        this.fragment = fragment;
    }

    // Detach and attach in one reordered transaction, as androidx runs it: the page stays resumed
    // and keeps its view; the pager's new adapter is what rebuilds the pages.
    public void refresh(boolean allowStateLoss) {
        final FragmentTransaction transaction = repository.manager.beginTransaction().setReorderingAllowed(true).detach(fragment).attach(fragment);
        if (allowStateLoss)
            transaction.commitNowAllowingStateLoss();
        else
            transaction.commitNow();
    }
}
