/*
 * Listens to one spinner of an expandable price list row and recalculates the shown cost when the
 * user changes it. Mode 0 handles the hours spinner, mode 1 the minutes spinner and any other
 * value the watts spinner, each recording its position in the adapter's matching index array for
 * row index. Selections are ignored until onTouch has set userTouched, so selections made before
 * any touch, such as setSelection calls, do not trigger recalculation.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

public final class TimeSpinnerListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {
	public final ChildViewHolder holder;
	public final PriceExpandableListAdapter adapter;
	public final int index;
	/**
	 * Set by onTouch; gates every recalculation in onItemSelected.
	 */
	public boolean userTouched;
	public final int mode;

	public TimeSpinnerListener(PriceExpandableListAdapter pricesAdapter, ChildViewHolder holder, int index, int mode) {
		super();
		this.mode = mode;
		adapter = pricesAdapter;
		this.holder = holder;
		this.index = index;
		userTouched = false;
	}

	private final void onHoursNothingSelected(AdapterView parent) {
	}

	private final void onMinutesNothingSelected(AdapterView parent) {
	}

	private final void onWattsNothingSelected(AdapterView parent) {
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		int mode_1 = mode;
		ChildViewHolder childViewHolder = holder;
		PriceExpandableListAdapter priceExpandableListAdapter = adapter;
		int index_1 = index;
		switch(mode_1) {
			case 0:
				int[] ints = priceExpandableListAdapter.selectedMinsIndex;
				PricesFragment hostFragment = priceExpandableListAdapter.host;
				int[] ints2 = priceExpandableListAdapter.selectedHoursIndex;
				if(userTouched) {
					// The wattage is the selected item's text before its first space.
					String watts = childViewHolder.spinnerWatts.getSelectedItem().toString().split(" ")[0];
					ints2[index_1] = parent.getSelectedItemPosition();
					// checkDuration turns the hours and minutes indexes into a duration in
					// minutes; both spinners are then set from it without animation, so 135
					// selects hours 2 and minutes 15.
					String duration = PricesFragment.checkDuration(hostFragment, index_1, ints2[index_1], ints[index_1]);
					childViewHolder.spinnerHours.setSelection(Integer.parseInt(duration) / 60, false);
					childViewHolder.spinnerMins.setSelection(Integer.parseInt(duration) % 60, false);
					childViewHolder.costView.setText(PricesFragment.calculateCost(hostFragment, watts, duration, index_1));
					// The stored indexes follow the duration returned by checkDuration rather than
					// the raw spinner position.
					ints2[index_1] = Integer.parseInt(duration) / 60;
					ints[index_1] = Integer.parseInt(duration) % 60;
				}
				return;
			case 1:
				int[] ints3 = priceExpandableListAdapter.selectedHoursIndex;
				PricesFragment hostFragment2 = priceExpandableListAdapter.host;
				int[] ints4 = priceExpandableListAdapter.selectedMinsIndex;
				if(userTouched) {
					String watts = childViewHolder.spinnerWatts.getSelectedItem().toString().split(" ")[0];
					ints4[index_1] = parent.getSelectedItemPosition();
					String duration2 = PricesFragment.checkDuration(hostFragment2, index_1, ints3[index_1], ints4[index_1]);
					childViewHolder.spinnerHours.setSelection(Integer.parseInt(duration2) / 60, false);
					childViewHolder.spinnerMins.setSelection(Integer.parseInt(duration2) % 60, false);
					childViewHolder.costView.setText(PricesFragment.calculateCost(hostFragment2, watts, duration2, index_1));
					ints3[index_1] = Integer.parseInt(duration2) / 60;
					ints4[index_1] = Integer.parseInt(duration2) % 60;
				}
				return;
			default:
				if(userTouched) {
					String watts = childViewHolder.spinnerWatts.getSelectedItem().toString().split(" ")[0];
					String hours = childViewHolder.spinnerHours.getSelectedItem().toString().split(" ")[0];
					String mins = childViewHolder.spinnerMins.getSelectedItem().toString().split(" ")[0];
					// Total minutes come from the text of the hours and minutes items, so hours 2
					// and minutes 15 give 135.
					String totalMins = String.valueOf(Integer.parseInt(hours) * 60 + Integer.parseInt(mins));
					priceExpandableListAdapter.selectedWattsIndex[index_1] = parent.getSelectedItemPosition();
					childViewHolder.costView.setText(PricesFragment.calculateCost(priceExpandableListAdapter.host, watts, totalMins, index_1));
				}
		}
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Returning false leaves the touch unconsumed, so the spinner still handles it as usual.
		boolean touched = true;
		switch(mode) {
			case 0:
				userTouched = touched;
				break;
			case 1:
				userTouched = touched;
				break;
			default:
				userTouched = touched;
		}
		return false;
	}
}
