/*
 * Drives an expandable list of hourly prices with one group per entry in the host fragment's
 * hourPrices array. Each group has one child row that estimates an appliance's running cost from
 * three spinners: watts, hours and minutes. Group rows show the hour range and colour the price
 * relative to ten percent either side of the fragment's average. They also enlarge the current
 * hour and flag hours named in the fragment's cheapest and priciest fields. Spinner choices are
 * kept per group in three index arrays, and TimeSpinnerListener receives the adapter, holder and
 * group position so it can react to changes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.garsadex.pvpcapp.R;

public final class PriceExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Compared with the group position, so it only highlights a row when it lies within 0 to
     * getGroupCount() - 1.
     */
    public final int currentHour;
    /**
     * These arrays are indexed by group position and sized 24. An hourPrices array longer than 24
     * would throw ArrayIndexOutOfBoundsException when binding rows past the 24th.
     */
    public final int[] selectedWattsIndex = new int[24];
    public final int[] selectedHoursIndex = new int[24];
    public final int[] selectedMinsIndex = new int[24];
    public final PricesFragment host;

    public PriceExpandableListAdapter(PricesFragment host, int currentHour) {
        this.host = host;
        this.currentHour = currentHour;
    }

    /**
     * Children carry no data object, because row content comes from the index arrays and the host
     * fragment.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Uses the child position as its id, and hasStableIds reports these ids as stable.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A fresh holder is discarded when the view is recycled, because the holder stored in the
        // view's tag replaces it.
        ChildViewHolder childHolder = new ChildViewHolder();
        PricesFragment pricesFragment = host;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(pricesFragment.activity);
            convertView = inflater.inflate(R.layout.list_calc_auto, parent, false);
            childHolder.spinnerWatts = convertView.findViewById(R.id.spinnerWatts);
            childHolder.spinnerHours = convertView.findViewById(R.id.spinnerHours);
            childHolder.spinnerMins = convertView.findViewById(R.id.spinnerMins);
            childHolder.costView = convertView.findViewById(R.id.priceValue);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }
        // Adapters are rebuilt on every bind, and each spinner is reset to this group's stored
        // index. This stops a recycled row from showing another group's selection.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(pricesFragment.activity,
                R.layout.spinner_first_item2, pricesFragment.wattLabels);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        childHolder.spinnerWatts.setAdapter(adapter);
        childHolder.spinnerWatts.setSelection(selectedWattsIndex[groupPosition]);
        ArrayAdapter<String> hoursAdapter = new ArrayAdapter<>(pricesFragment.activity,
                R.layout.spinner_first_item2, pricesFragment.hourLabels);
        hoursAdapter.setDropDownViewResource(R.layout.spinner_item);
        childHolder.spinnerHours.setAdapter(hoursAdapter);
        childHolder.spinnerHours.setSelection(selectedHoursIndex[groupPosition]);
        ArrayAdapter<String> minutesAdapter = new ArrayAdapter<>(pricesFragment.activity,
                R.layout.spinner_first_item2, pricesFragment.minuteLabels);
        minutesAdapter.setDropDownViewResource(R.layout.spinner_item);
        childHolder.spinnerMins.setAdapter(minutesAdapter);
        childHolder.spinnerMins.setSelection(selectedMinsIndex[groupPosition]);
        // Only the text before the first space is used, so hour and minute labels must begin with
        // an integer or parseInt throws. For example, labels starting with 2 and 30 give 2 * 60 +
        // 30 = 150 minutes. That total is passed as the string "150" along with the raw watts
        // text.
        String wattsStr = childHolder.spinnerWatts.getSelectedItem().toString().split(" ")[0];
        String hoursStr = childHolder.spinnerHours.getSelectedItem().toString().split(" ")[0];
        String minutesStr = childHolder.spinnerMins.getSelectedItem().toString().split(" ")[0];
        int totalMinutes = (Integer.parseInt(hoursStr) * 60) + Integer.parseInt(minutesStr);
        childHolder.costView.setText(PricesFragment.calculateCost(pricesFragment,
                wattsStr, String.valueOf(totalMinutes), groupPosition));
        // The last argument tells the listener which spinner it serves: 2 for watts, 0 for hours
        // and 1 for minutes.
        TimeSpinnerListener wattsListener = new TimeSpinnerListener(this, childHolder, groupPosition, 2);
        childHolder.spinnerWatts.setOnTouchListener(wattsListener);
        childHolder.spinnerWatts.setOnItemSelectedListener(wattsListener);
        TimeSpinnerListener hoursListener = new TimeSpinnerListener(this, childHolder, groupPosition, 0);
        childHolder.spinnerHours.setOnTouchListener(hoursListener);
        childHolder.spinnerHours.setOnItemSelectedListener(hoursListener);
        TimeSpinnerListener minutesListener = new TimeSpinnerListener(this, childHolder, groupPosition, 1);
        childHolder.spinnerMins.setOnTouchListener(minutesListener);
        childHolder.spinnerMins.setOnItemSelectedListener(minutesListener);
        // Child rows get a shadow background drawn at alpha 60 out of 255.
        convertView.setBackground(pricesFragment.activity.getDrawable(R.drawable.gray_shadow));
        convertView.getBackground().setAlpha(60);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child, the cost calculator row.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        // The group count follows hourPrices, so the list is only as long as the price array.
        return host.hourPrices.length;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupViewHolder groupHolder = new GroupViewHolder();
        PricesFragment pricesFragment = host;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(pricesFragment.activity);
            convertView = inflater.inflate(R.layout.list_prices_auto, parent, false);
            groupHolder.hour = convertView.findViewById(R.id.hour);
            groupHolder.hour2 = convertView.findViewById(R.id.hour2);
            groupHolder.smile = convertView.findViewById(R.id.smile);
            groupHolder.price = convertView.findViewById(R.id.price);
            groupHolder.kwh = convertView.findViewById(R.id.kwh);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) convertView.getTag();
        }
        // Single-digit hours are zero-padded, so group 7 shows 07:00 and -07:59, while group 13
        // shows 13:00 and -13:59.
        if (groupPosition < 10) {
            groupHolder.hour.setText("0" + groupPosition + ":00");
            groupHolder.hour2.setText("-0" + groupPosition + ":59");
        } else {
            groupHolder.hour.setText(groupPosition + ":00");
            groupHolder.hour2.setText("-" + groupPosition + ":59");
        }
        // Each hourPrices entry must parse as a float, because the text set here is read back and
        // parsed on the next line.
        groupHolder.price.setText(pricesFragment.hourPrices[groupPosition]);
        float price = Float.parseFloat(groupHolder.price.getText().toString());
        float avg = pricesFragment.averagePrice;
        // The band is ten percent of the average on either side. With an average of 0.20, prices
        // below 0.18 take high_price, prices above 0.22 take low_price, and the rest take
        // medium_price.
        if (price < avg - avg / 10) {
            groupHolder.price.setTextColor(pricesFragment.activity.getColor(R.color.high_price));
        } else if (Float.parseFloat(groupHolder.price.getText().toString()) > pricesFragment.averagePrice + pricesFragment.averagePrice / 10) {
            groupHolder.price.setTextColor(pricesFragment.activity.getColor(R.color.low_price));
        } else {
            groupHolder.price.setTextColor(pricesFragment.activity.getColor(R.color.medium_price));
        }
        TextView hourView = groupHolder.hour;
        // The current hour gets larger text, black labels and a tinted background. Every other row
        // resets sizes, colours and background explicitly, because the view it reuses may have
        // been the current-hour row.
        if (groupPosition == currentHour) {
            hourView.setTextSize(20);
            groupHolder.hour2.setTextSize(15);
            groupHolder.price.setTextSize(28);
            groupHolder.kwh.setTextSize(15);
            groupHolder.hour.setTextColor(pricesFragment.activity.getColor(R.color.black));
            groupHolder.hour2.setTextColor(pricesFragment.activity.getColor(R.color.black));
            groupHolder.kwh.setTextColor(pricesFragment.activity.getColor(R.color.black));
            // This must run after the price colour is chosen above, because the background copies
            // that colour and is then drawn at alpha 50.
            convertView.setBackgroundColor(groupHolder.price.getCurrentTextColor());
            convertView.getBackground().setAlpha(50);
        } else {
            hourView.setTextSize(16);
            groupHolder.hour2.setTextSize(13);
            groupHolder.price.setTextSize(20);
            groupHolder.kwh.setTextSize(12);
            groupHolder.hour.setTextColor(pricesFragment.activity.getColor(R.color.gray));
            groupHolder.hour2.setTextColor(pricesFragment.activity.getColor(R.color.gray));
            groupHolder.kwh.setTextColor(pricesFragment.activity.getColor(R.color.gray));
            convertView.setBackgroundColor(pricesFragment.activity.getColor(R.color.white));
        }
        // The cheapest fields are checked first, so an hour named in both sets shows only the down
        // icon.
        if (groupPosition == pricesFragment.cheapest
                || groupPosition == pricesFragment.cheapest2
                || groupPosition == pricesFragment.cheapest3
                || groupPosition == pricesFragment.cheapest4) {
            groupHolder.smile.setVisibility(View.VISIBLE);
            groupHolder.smile.setImageDrawable(pricesFragment.activity.getDrawable(R.drawable.down_red));
            groupHolder.smile.setColorFilter(pricesFragment.activity.getColor(R.color.high_price));
        } else if (groupPosition == pricesFragment.priciest
                || groupPosition == pricesFragment.priciest2
                || groupPosition == pricesFragment.priciest3
                || groupPosition == pricesFragment.priciest4) {
            groupHolder.smile.setVisibility(View.VISIBLE);
            groupHolder.smile.setImageDrawable(pricesFragment.activity.getDrawable(R.drawable.up_green));
            groupHolder.smile.setColorFilter(pricesFragment.activity.getColor(R.color.low_price));
        } else {
            // Hiding the icon matters for recycled views, which may still carry an icon from
            // another hour.
            groupHolder.smile.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are the positions themselves, so they stay stable for as long as the data does.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable as list items, and input goes through their spinners
        // instead.
        return false;
    }
}
