/*
 * Acts on the fragment's pricesList by group index, either opening the group for the given hour or
 * selecting it.
 */
package unnamed;

/**
 * Posted by the PVPC page once its list is in place. Mode 1 (after the chart is built) opens the
 * current hour, as the self-consumption page does; mode 0 (after the page comes back and every
 * hour was closed) brings the current hour to the top of the list.
 */
public final class ScrollToHourTask implements Runnable {
    public final PvpcDayFragment fragment;
    public final int hour;
    public final int mode;

    public ScrollToHourTask(PvpcDayFragment fragment, int hour, int mode) {
        this.fragment = fragment;
        this.hour = hour;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Any mode other than 1 selects the group instead. The false argument to expandGroup turns
        // off the expand animation.
        if (mode == 1) {
            fragment.pricesList.expandGroup(hour, false);
        } else {
            fragment.pricesList.setSelectedGroup(hour);
        }
    }
}
