/*
 * Handles a new pick on either duration spinner of one price-list row, counting only picks made
 * after a touch. The picked index goes into the hours or minutes array at groupPosition.
 * PvpcDayFragment.clampDuration then turns both values into one duration string in whole minutes,
 * and that total is split back into both arrays and both spinners before calculateCost prices it
 * with the row's wattage text. holder and groupPosition are set outside the constructor and must
 * match the row before a touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Hours (mode 0) or minutes (mode 1) spinner of a PVPC calculator row. A new duration is capped to
 * the hours with prices, shown on both spinners and priced for the row's appliance.
 */
public final class PvpcTimeSpinnerListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {
    public final PvpcDayFragment owner;
    /**
     * One slot per row, indexed by groupPosition. A spinner position is stored as the hour or
     * minute count itself.
     */
    public final int[] selectedHours;
    public final int[] selectedMinutes;
    public final int mode;
    public int groupPosition;
    public PvpcChildViewHolder holder;
    // Only selections after a touch are the user's; the adapter's own setSelection calls are not.
    public boolean userTouched;

    public PvpcTimeSpinnerListener(PvpcDayFragment owner, int[] selectedHours, int[] selectedMinutes, int mode) {
        this.owner = owner;
        this.selectedHours = selectedHours;
        this.selectedMinutes = selectedMinutes;
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        userTouched = true;
        // Returning false leaves the event unconsumed, so the spinner still handles the touch.
        return false;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (userTouched) {
            if (mode == 0) {
                selectedHours[groupPosition] = position;
            } else {
                selectedMinutes[groupPosition] = position;
            }
            String duration = PvpcDayFragment.clampDuration(owner, groupPosition, selectedHours[groupPosition], selectedMinutes[groupPosition]);
            // Example: "150" gives 2 hours and 30 minutes.
            selectedHours[groupPosition] = Integer.parseInt(duration) / 60;
            selectedMinutes[groupPosition] = Integer.parseInt(duration) % 60;
            holder.hoursSpinner.setSelection(selectedHours[groupPosition], false);
            holder.minutesSpinner.setSelection(selectedMinutes[groupPosition], false);
            holder.priceText.setText(PvpcDayFragment.calculateCost(owner, holder.wattText.getText().toString(), duration, groupPosition));
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
