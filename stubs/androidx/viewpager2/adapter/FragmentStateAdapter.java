// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter: makes the fragment of each page.
package androidx.viewpager2.adapter;

import android.app.Fragment;
import androidx.lifecycle.Lifecycle;
import unnamed.FragmentRepository;

public abstract class FragmentStateAdapter {
    public final FragmentRepository repository;

    /**
     * The lifecycle is ignored here; AndroidX's adapter observes it.
     */
    public FragmentStateAdapter(FragmentRepository repository, Lifecycle lifecycle) {
        this.repository = repository;
    }

    public abstract Fragment createFragment(int position);

    public abstract int getItemCount();
}
