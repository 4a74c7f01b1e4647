/*
 * Pairs a touch flag with the appliance spinner's selection, so only a user's pick rewrites the
 * row. The option, hour and minute arrays are shared with the owner and indexed by groupPosition.
 * groupPosition and holder must point at the bound row before a selection arrives, because both
 * are written through here.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Appliance spinner of a PVPC calculator row. Picking an appliance shows its watts, sets the
 * duration to the appliance's stored time (capped to the hours with prices) and prices the run.
 */
public final class WattSpinnerTouchListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {
    public final PvpcDayFragment owner;
    public final int[] selectedOptions;
    public final int[] selectedHours;
    public final int[] selectedMinutes;
    public int groupPosition;
    public PvpcChildViewHolder holder;
    // Selections made by the adapter while binding the row must not reset the duration, so only
    // a selection after a touch counts.
    public boolean userTouched;

    public WattSpinnerTouchListener(PvpcDayFragment owner, int[] selectedOptions, int[] selectedHours, int[] selectedMinutes) {
        this.owner = owner;
        this.selectedOptions = selectedOptions;
        this.selectedHours = selectedHours;
        this.selectedMinutes = selectedMinutes;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        userTouched = true;
        // Returning false leaves the touch to the spinner, so it still opens.
        return false;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (userTouched) {
            selectedOptions[groupPosition] = position;
            String watts = (String) owner.applianceConsumptions.get(position);
            // The stored time is in minutes, e.g. "90" means 1 h 30 min.
            int time = Integer.parseInt((String) owner.applianceTimes.get(position));
            holder.wattText.setText(watts);
            String duration = PvpcDayFragment.clampDuration(owner, groupPosition, time / 60, time % 60);
            // clampDuration returns total minutes as a string, e.g. "150" splits into 2 hours and
            // 30 minutes.
            selectedHours[groupPosition] = Integer.parseInt(duration) / 60;
            selectedMinutes[groupPosition] = Integer.parseInt(duration) % 60;
            // Positions are used as values, so entry n of each spinner stands for n; passing false
            // skips the animation.
            holder.hoursSpinner.setSelection(selectedHours[groupPosition], false);
            holder.minutesSpinner.setSelection(selectedMinutes[groupPosition], false);
            // The price uses the clamped duration, not the appliance's stored time.
            holder.priceText.setText(PvpcDayFragment.calculateCost(owner, watts, duration, groupPosition));
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
