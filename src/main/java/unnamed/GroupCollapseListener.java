/*
 * Listens for an hour row closing on a day page; nothing is done when it closes.
 */
package unnamed;

import android.widget.ExpandableListView;

/**
 * Closing an hour on a day page needs no work: the row's calculator choices stay in the adapter's
 * per-hour arrays and show again when the hour is reopened. Kind 0 is the PVPC page, kind 1 the
 * self-consumption page.
 */
public final class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    public final int kind;
    public final Object target;

    public GroupCollapseListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGroupCollapse(int groupPosition) {
    }
}
