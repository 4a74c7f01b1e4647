/*
 * Holds the views of one calculator row, so an adapter can reuse them without looking them up
 * again.
 */
package unnamed;

import android.widget.Spinner;
import android.widget.TextView;

/**
 * Holds the views of one self-consumption calculator row (list_calc_auto): the watts, hours and
 * minutes spinners and the cost text.
 */
public final class ChildViewHolder {
    public Spinner spinnerWatts;
    public Spinner spinnerHours;
    public Spinner spinnerMins;
    public TextView costView;
}
