/*
 * Drives an expandable list with one group per entry of the owner's hourlyPrices and exactly one
 * calculator child per group. Group rows show the hour range, the price coloured against the
 * owner's average, cheapest or priciest markers and an alarm toggle. Child rows bind appliance,
 * hours and minutes spinners whose listeners write into the adapter's per-group selection arrays.
 * Every bind reads those arrays again, so a redrawn row shows the latest choices. All display data
 * (prices, appliance lists, labels, dark mode) is read from the owning fragment at bind time
 * rather than copied.
 */
package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;

import com.garsadex.pvpcapp.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * List adapter for the nested appliance-calculator list on the price fragment.
 */
public final class CalculatorListAdapter extends BaseExpandableListAdapter {

    /**
     * Fragment that supplies every list, price and flag read here, plus the activity used to
     * inflate views and resolve drawables.
     */
    public final PvpcDayFragment owner;
    /**
     * Group drawn with larger text and a price-tinted background; when dayOffset is 1, alarm icons
     * are also hidden for groups up to and including this one.
     */
    public final int highlightHour;

    // Per-position stored selections (appliance index, hour, minute).
    public final int[] selectedOptions = new int[24];
    /**
     * Indexed by groupPosition with 24 slots, one per hour. The same array objects are handed to
     * the spinner listeners, which write into them, so they are shared state. They start at 0,
     * meaning appliance 0 and a 0h 0m duration.
     */
    public final int[] selectedHours = new int[24];
    public final int[] selectedMinutes = new int[24];

    // True until a group's child is first shown: its duration defaults still need setting.
    public final boolean[] needsDefaultDuration = new boolean[24];

    /**
     * Every group starts flagged, so the first time its child is bound it loads the selected
     * appliance's stored duration.
     */
    public CalculatorListAdapter(PvpcDayFragment owner, int highlightHour) {
        super();
        this.owner = owner;
        this.highlightHour = highlightHour;
        Arrays.fill(needsDefaultDuration, true);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // No per-child object is kept; child state lives in the selection arrays and the owner's
        // lists.
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Each group has a single child, so this id is 0 and is unique only within its group.
        return childPosition;
    }

    /**
     * Inflates or reuses a calculator row, then rebinds all of it on every call: spinner adapters,
     * stored selections, listener targets, the one-time default duration and the computed price.
     * Listeners are retargeted because a recycled row may last have served another group.
     */
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        PvpcDayFragment owner = CalculatorListAdapter.this.owner;
        ArrayList applianceConsumptions = owner.applianceConsumptions;
        ArrayList applianceNames = owner.applianceNames;
        ArrayList applianceTimes = owner.applianceTimes;
        // This fresh holder is only kept for newly inflated rows; recycled rows replace it with
        // the holder from their tag.
        PvpcChildViewHolder holder = new PvpcChildViewHolder();
        int[] selectedOptions = CalculatorListAdapter.this.selectedOptions;
        int[] selectedHours = CalculatorListAdapter.this.selectedHours;
        int[] selectedMinutes = CalculatorListAdapter.this.selectedMinutes;

        int selectedIndex;
        // Listeners are created once per inflated row and share the adapter's arrays; later binds
        // only point them at the current group and holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(owner.activity).inflate(R.layout.list_calc, parent, false);
            holder.optionButton = convertView.findViewById(R.id.opt);
            holder.applianceSpinner = convertView.findViewById(R.id.spinner);
            holder.wattText = convertView.findViewById(R.id.wattValue);
            holder.hoursSpinner = convertView.findViewById(R.id.spinnerHours);
            holder.minutesSpinner = convertView.findViewById(R.id.spinnerMins);
            holder.priceText = convertView.findViewById(R.id.priceValue);
            holder.applianceListener = new WattSpinnerTouchListener(owner, selectedOptions, selectedHours, selectedMinutes);
            holder.applianceSpinner.setOnTouchListener(holder.applianceListener);
            holder.applianceSpinner.setOnItemSelectedListener(holder.applianceListener);
            // The final argument is 0 for the hours spinner and 1 for the minutes spinner.
            holder.hoursListener = new PvpcTimeSpinnerListener(owner, selectedHours, selectedMinutes, 0);
            holder.hoursSpinner.setOnTouchListener(holder.hoursListener);
            holder.hoursSpinner.setOnItemSelectedListener(holder.hoursListener);
            holder.minutesListener = new PvpcTimeSpinnerListener(owner, selectedHours, selectedMinutes, 1);
            holder.minutesSpinner.setOnTouchListener(holder.minutesListener);
            holder.minutesSpinner.setOnItemSelectedListener(holder.minutesListener);
            convertView.setTag(holder);
        } else {
            holder = (PvpcChildViewHolder) convertView.getTag();
        }

        // A new adapter is built on every bind; dark mode only changes the closed-item layout,
        // while the dropdown layout is the same.
        ArrayAdapter dataAdapter = owner.darkMode ? new ArrayAdapter(owner.activity, R.layout.spinner_first_item_dark, applianceNames) : new ArrayAdapter(owner.activity, R.layout.spinner_first_item, applianceNames);
        dataAdapter.setDropDownViewResource(R.layout.spinner_item);
        holder.applianceSpinner.setAdapter(dataAdapter);
        holder.applianceSpinner.setSelection(selectedOptions[groupPosition], false);
        selectedIndex = selectedOptions[groupPosition];
        // Wattage comes from the consumption at the stored appliance index, e.g. index 2 shows
        // applianceConsumptions.get(2); a negative index or an empty list shows "0".
        if (selectedIndex >= 0 && !applianceConsumptions.isEmpty()) {
            holder.wattText.setText((CharSequence) applianceConsumptions.get(selectedIndex));
        } else {
            holder.wattText.setText("0");
        }

        // Hours and minutes use the same layout in both themes and take their labels from the
        // owner.
        dataAdapter = new ArrayAdapter(owner.activity, R.layout.spinner_first_item2, owner.hourLabels);
        dataAdapter.setDropDownViewResource(R.layout.spinner_item);
        holder.hoursSpinner.setAdapter(dataAdapter);
        dataAdapter = new ArrayAdapter(owner.activity, R.layout.spinner_first_item2, owner.minuteLabels);
        dataAdapter.setDropDownViewResource(R.layout.spinner_item);
        holder.minutesSpinner.setAdapter(dataAdapter);
        holder.applianceListener.groupPosition = groupPosition;
        holder.applianceListener.holder = holder;
        holder.hoursListener.groupPosition = groupPosition;
        holder.hoursListener.holder = holder;
        holder.minutesListener.groupPosition = groupPosition;
        holder.minutesListener.holder = holder;
        // Runs once per group. applianceTimes holds total minutes as strings, e.g. "135" is split
        // into 2 h and 15 min and passed to clampDuration; its result, also in minutes, is split
        // again the same way. The flag is cleared even when the index is out of range, so no later
        // bind retries.
        if (this.needsDefaultDuration[groupPosition]) {
            if (selectedIndex >= 0 && selectedIndex < applianceTimes.size()) {
                String applianceTime = PvpcDayFragment.clampDuration(owner, groupPosition, Integer.parseInt((String) applianceTimes.get(selectedIndex)) / 60, Integer.parseInt((String) applianceTimes.get(selectedIndex)) % 60);
                selectedHours[groupPosition] = Integer.parseInt(applianceTime) / 60;
                selectedMinutes[groupPosition] = Integer.parseInt(applianceTime) % 60;
            }
            this.needsDefaultDuration[groupPosition] = false;
        }

        // The hour and minute values are used directly as spinner positions, so label i must stand
        // for value i.
        holder.hoursSpinner.setSelection(selectedHours[groupPosition], false);
        holder.minutesSpinner.setSelection(selectedMinutes[groupPosition], false);
        // E.g. 1 h and 30 min gives 90.
        int totalMinutes = selectedHours[groupPosition] * 60 + selectedMinutes[groupPosition];
        // Cost uses the wattage text as currently shown, the total minutes as a string and the
        // group's hour.
        holder.priceText.setText(PvpcDayFragment.calculateCost(owner, holder.wattText.getText().toString(), Integer.toString(totalMinutes), groupPosition));
        holder.optionButton.setOnClickListener(new ClickListener(2, this));
        convertView.setBackground(owner.activity.getDrawable(R.drawable.gray_shadow));
        // The background drawable is drawn at alpha 60 out of 255.
        convertView.getBackground().setAlpha(60);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        // Group count follows hourlyPrices, while the selection arrays hold 24 entries.
        return owner.hourlyPrices.length;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Same holder pattern as the child view; every visual property is set on every bind so a
     * recycled row keeps nothing from its previous group.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        AlarmViewHolder alarmViewHolder = new AlarmViewHolder();

        PvpcDayFragment owner = this.owner;
        if (convertView == null) {
            // Inflated through a ContextThemeWrapper carrying the activity theme, so theme
            // attributes in the layout resolve.
            convertView = LayoutInflater.from(new ContextThemeWrapper(owner.activity, owner.activity.getTheme())).inflate(R.layout.list_prices, parent, false);
            alarmViewHolder.hourText = convertView.findViewById(R.id.hour);
            alarmViewHolder.hourEndText = convertView.findViewById(R.id.hour2);
            alarmViewHolder.iconView = convertView.findViewById(R.id.smile);
            alarmViewHolder.stateIcon = convertView.findViewById(R.id.alarm);
            alarmViewHolder.priceText = convertView.findViewById(R.id.price);
            alarmViewHolder.labelText = convertView.findViewById(R.id.kwh);
            convertView.setTag(alarmViewHolder);
        } else {
            alarmViewHolder = (AlarmViewHolder) convertView.getTag();
        }

        Context ctx = convertView.getContext();

        // Zero-pads single digits: group 7 shows "07:00" and "-07:59", group 15 shows "15:00" and
        // "-15:59".
        if (groupPosition < 10) {
            alarmViewHolder.hourText.setText("0" + groupPosition + ":00");
            alarmViewHolder.hourEndText.setText("-0" + groupPosition + ":59");
        } else {
            alarmViewHolder.hourText.setText(groupPosition + ":00");
            alarmViewHolder.hourEndText.setText("-" + groupPosition + ":59");
        }

        alarmViewHolder.priceText.setText(owner.hourlyPrices[groupPosition]);
        // The price text must parse as a float. Bands are 10% either side of the average: with
        // average 0.20, below 0.18 is low, above 0.22 is high, anything else medium.
        if (Float.parseFloat(alarmViewHolder.priceText.getText().toString()) < owner.averagePrice - owner.averagePrice / 10.0f) {
            alarmViewHolder.priceText.setTextColor(ctx.getColor(R.color.low_price));
        } else if (Float.parseFloat(alarmViewHolder.priceText.getText().toString()) > owner.averagePrice + owner.averagePrice / 10.0f) {
            alarmViewHolder.priceText.setTextColor(ctx.getColor(R.color.high_price));
        } else {
            alarmViewHolder.priceText.setTextColor(ctx.getColor(R.color.medium_price));
        }

        // Both branches set every size and colour; the highlighted background reuses the price
        // colour just chosen, at alpha 50.
        if (groupPosition == this.highlightHour) {
            alarmViewHolder.hourText.setTextSize(20.0f);
            alarmViewHolder.hourEndText.setTextSize(15.0f);
            alarmViewHolder.priceText.setTextSize(28.0f);
            alarmViewHolder.labelText.setTextSize(15.0f);

            alarmViewHolder.hourText.setTextColor(ctx.getColor(R.color.black));
            alarmViewHolder.hourEndText.setTextColor(ctx.getColor(R.color.black));
            alarmViewHolder.labelText.setTextColor(ctx.getColor(R.color.black));
            convertView.setBackgroundColor(alarmViewHolder.priceText.getCurrentTextColor());
            convertView.getBackground().setAlpha(50);
        } else {
            alarmViewHolder.hourText.setTextSize(16.0f);
            alarmViewHolder.hourEndText.setTextSize(13.0f);
            alarmViewHolder.priceText.setTextSize(20.0f);
            alarmViewHolder.labelText.setTextSize(12.0f);

            alarmViewHolder.hourText.setTextColor(ctx.getColor(R.color.gray));
            alarmViewHolder.hourEndText.setTextColor(ctx.getColor(R.color.gray));
            alarmViewHolder.labelText.setTextColor(ctx.getColor(R.color.gray));
            convertView.setBackgroundColor(ctx.getColor(R.color.white));
        }

        // Cheapest hours are tested first, so an hour in both sets gets the down arrow; other
        // hours hide the icon completely.
        if (groupPosition == owner.cheapestHour || groupPosition == owner.secondCheapestHour || groupPosition == owner.thirdCheapestHour || groupPosition == owner.fourthCheapestHour) {
            alarmViewHolder.iconView.setVisibility(View.VISIBLE);
            alarmViewHolder.iconView.setImageDrawable(owner.activity.getDrawable(R.drawable.down));
            alarmViewHolder.iconView.setColorFilter(owner.activity.getColor(R.color.low_price));
        } else if (groupPosition == owner.priciestHour || groupPosition == owner.secondPriciestHour || groupPosition == owner.thirdPriciestHour || groupPosition == owner.fourthPriciestHour) {
            alarmViewHolder.iconView.setVisibility(View.VISIBLE);
            alarmViewHolder.iconView.setImageDrawable(owner.activity.getDrawable(R.drawable.up));
            alarmViewHolder.iconView.setColorFilter(owner.activity.getColor(R.color.high_price));
        } else {
            alarmViewHolder.iconView.setVisibility(View.GONE);
        }

        // Base alpha keeps the alarm icon faint; an active alarm raises it below.
        if (owner.darkMode) {
            alarmViewHolder.stateIcon.setAlpha(0.17f);
        } else {
            alarmViewHolder.stateIcon.setAlpha(0.07f);
        }

        // && binds tighter than ||, so the icon is hidden for any group when dayOffset is 0, and
        // for groups up to highlightHour when dayOffset is 1. Otherwise an alarm counts as set
        // when prefs hold "alarm_<hour>_<third dash field of selectedDate>_<shown price>".
        if (owner.dayOffset == 0 || owner.dayOffset == 1 && groupPosition <= this.highlightHour) {
            alarmViewHolder.stateIcon.setVisibility(View.GONE);
        } else {
            alarmViewHolder.stateIcon.setVisibility(View.VISIBLE);
            if (owner.prefs.contains("alarm_" + groupPosition + "_" + owner.selectedDate.split("-")[2] + "_" + alarmViewHolder.priceText.getText())) {
                alarmViewHolder.stateIcon.setAlpha(0.7f);
            }

        }

        // A new toggle listener is attached on each bind so it always refers to the current group
        // and holder.
        alarmViewHolder.stateIcon.setOnClickListener(new AlarmToggleListener(this, alarmViewHolder, groupPosition));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Stable ids hold because ids are plain positions in a fixed hourly list.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows cannot be selected; interaction happens through their spinners and the option
        // button.
        return false;
    }
}
