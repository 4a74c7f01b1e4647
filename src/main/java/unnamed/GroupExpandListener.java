/*
 * Keeps a day page's list to one open hour by closing every other group whenever one opens.
 */
package unnamed;

import android.widget.ExpandableListView;

/**
 * Keeps one hour open at a time on a day page: opening an hour closes the others, so only one
 * calculator row is shown. Kind 0 is the PVPC page (PvpcDayFragment), kind 1 the
 * self-consumption page (PricesFragment).
 */
public final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    public final int kind;
    public final Object target;

    public GroupExpandListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGroupExpand(int groupPosition) {
        ExpandableListView list;
        if (kind == 0) {
            // Kind 0 expects a PvpcDayFragment target and any other kind a PricesFragment; a
            // different target type throws on the cast.
            list = ((PvpcDayFragment) target).pricesList;
        } else {
            list = ((PricesFragment) target).simpleExpandableListView;
        }
        // The count comes from the list's current adapter, so the loop covers every hour it shows.
        int groups = list.getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < groups; i++) {
            if (i != groupPosition) {
                // Closing a group that is already closed has no effect, so all other groups can be
                // passed without checking their state.
                list.collapseGroup(i);
            }
        }
    }
}
