/*
 * Supplies a fixed four pages to a ViewPager2. Positions 0 to 2 become day pages built with that
 * position as their day argument, and position 3 becomes the evolution page. Mode 1 selects the
 * PVPC pages and any other mode the self-consumption ones.
 */
package unnamed;

import android.app.Fragment;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The four pages of a function: yesterday, today and tomorrow, then the evolution chart. Mode 1
 * is PVPC, mode 0 self-consumption.
 */
public final class PricePagerAdapter extends FragmentStateAdapter {
    public final int mode;

    public PricePagerAdapter(FragmentRepository repository, Lifecycle lifecycle, int mode) {
        super(repository, lifecycle);
        this.mode = mode;
    }

    @Override
    public final Fragment createFragment(int position) {
        if (mode == 1)
            return position == 3 ? new PvpcEvolutionFragment() : PvpcDayFragment.newInstance(position);
        return position == 3 ? new SelfConsumptionEvolutionFragment() : PricesFragment.newInstance(position);
    }

    @Override
    public final int getItemCount() {
        return 4;
    }
}
