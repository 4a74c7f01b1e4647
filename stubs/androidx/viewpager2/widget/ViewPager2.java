// Stand-in for androidx.viewpager2.widget.ViewPager2: a container that shows one page's fragment at a
// time through the framework FragmentManager; each page is made once per adapter and then kept.
package androidx.viewpager2.widget;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class ViewPager2 extends FrameLayout {
    private FragmentStateAdapter adapter;
    /**
     * Starts at -1 in this stub, while ViewPager2 reports 0 before any page is chosen.
     */
    private int currentItem = -1;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FragmentStateAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setAdapter(FragmentStateAdapter newAdapter) {
        if (adapter != null) {
            final FragmentManager manager = adapter.repository.manager;
            final FragmentTransaction transaction = manager.beginTransaction();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                final Fragment page = manager.findFragmentByTag(tag(i));
                if (page != null)
                    transaction.remove(page);
            }
            transaction.commitNow();
        }
        adapter = newAdapter;
        currentItem = -1;
    }

    /**
     * smoothScroll is ignored and an out-of-range item is dropped here, while ViewPager2 animates
     * the change and clamps the item into range.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || item < 0 || item >= adapter.getItemCount())
            return;
        final FragmentManager manager = adapter.repository.manager;
        final FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            final Fragment page = manager.findFragmentByTag(tag(i));
            if (i == item) {
                if (page == null)
                    transaction.add(getId(), adapter.createFragment(i), tag(i));
                else
                    transaction.show(page);
            } else if (page != null)
                transaction.hide(page);
        }
        transaction.commitNow();
        currentItem = item;
    }

    private static String tag(int position) {
        return "page" + position;
    }
}
