/*
 * Shows one day's 24 hourly prices as a bar chart, boxes for the cheapest and priciest hour and
 * the average, and an expandable list of the hours. Prices are read from the SharedPreferences as
 * one "_"-joined string under the page's date key plus "-auto". newInstance stores which day the
 * page shows. onCreateView finds the views and works out the date key, then either fills
 * everything through checkPrices or hands the fragment to PriceDownloadTask. The static
 * checkDuration and calculateCost read this fragment's prices and preferences across several days,
 * and both overwrite its dateKey as they go.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.garsadex.pvpcapp.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * One pager page per day. The download task, the list adapter and the group listeners receive this
 * instance, and the static helpers read its fields, so most of its state is public.
 */
public class PricesFragment extends Fragment {
    public SharedPreferences preferences;
    public BarChart mChart;
    public AlertDialog dialog;
    public LinearLayout linearLayout;
    public RelativeLayout lowPriceLayout;
    public RelativeLayout highPriceLayout;
    public RelativeLayout rlMid;
    public TextView timeLow;
    public TextView timeHigh;
    public TextView priceLow;
    public TextView priceHigh;
    public TextView priceMid;
    public TextView labelLow;
    public TextView labelHigh;
    public TextView labelMid;
    public TextView txtData;
    public ExpandableListView simpleExpandableListView;
    public ImageView noData;
    public TextView wait1;
    public TextView wait2;
    public boolean darkMode;
    public AppCompatActivity activity;
    public PriceExpandableListAdapter pAdapter;
    /**
     * Picks the calendar shift for the page: 0 goes back one day, 2 goes forward one day, and any
     * other value keeps the current date.
     */
    public int dayShift;
    /**
     * Starts as the yyyy-MM-dd form of the page's own day, set in onCreateView. checkDuration and
     * calculateCost replace it with the keys of the other days they read.
     */
    public String dateKey;
    /**
     * Hour indexes (0 to 23) of the four lowest prices, filled by checkPrices. Only cheapest and
     * priciest are written to the boxes.
     */
    public int cheapest;
    public int cheapest2;
    public int cheapest3;
    public int cheapest4;
    public int priciest;
    public int priciest2;
    public int priciest3;
    public int priciest4;
    /**
     * 1 on tablets, read from the isTablet integer resource in onCreateView.
     */
    public int isTablet;
    public final static String[] dstStartDates = {
            "2022-03-27",
            "2023-03-26",
            "2024-03-31",
            "2025-03-30",
            "2026-03-29"
    };
    public final static String[] dstEndDates = {
            "2021-10-31",
            "2022-10-30",
            "2023-10-29",
            "2024-10-27",
            "2025-10-26",
            "2026-10-25"
    };
    // spot price array
    public String[] hourPrices= new String[24];
    /**
     * The mean of hourPrices, written by checkPrices and used for the bar colors and the dashed
     * line.
     */
    public float averagePrice = 0.0f;
    /**
     * Filled once in onCreateView. wattLabels runs from "500 w" to "10000 w" in steps of 500,
     * hourLabels from "00 h" to "72 h", and minuteLabels from "00 m" to "59 m".
     */
    public final String[] wattLabels = new String[20];
    public final String[] hourLabels = new String[73];
    public final String[] minuteLabels = new String[60];

    /**
     * Puts the day under the "day" argument. If that argument is missing, onCreateView leaves
     * dayShift at 0, which is yesterday's page.
     */
    static public PricesFragment newInstance(int day) {
        PricesFragment f = new PricesFragment();
        Bundle args = new Bundle();
        args.putInt("day", day);
        f.setArguments(args);
        return f;
    }

    /**
     * Runs each time the page starts again. pAdapter stays null until checkPrices has run, so the
     * loop is skipped while the prices are still loading.
     */
    @Override
    public final void onStart() {
        super.onStart();
            // collapse all price groups
            if (pAdapter != null) {
                for (int i = 0; i < hourPrices.length; i++) {
                    simpleExpandableListView.collapseGroup(i);
                }
            }
    }

    // calculate cheapest and priciest hours and load them to the layout values
    public final void checkPrices(){
        // Needs hourPrices already set and the views and activity found by onCreateView. It is
        // called again after a download, so all of its state is rebuilt here.
        ArrayList yValues = new ArrayList<>();
        DateFormat timeFormat = new SimpleDateFormat("HH" + ":" + "mm", Locale.getDefault());
        // The calendar is shifted to the page's day, but only its hour is read later, so the
        // marker and the expanded group always follow the current clock hour.
        Calendar calendar = Calendar.getInstance();
        switch (dayShift) {
            case 0:
                calendar.add(Calendar.DATE, -1);
                break;
            case 2:
                calendar.add(Calendar.DATE, 1);
                break;
        }
        // The ranks are reset because they are filled by comparison and would keep indexes from an
        // earlier call.
        cheapest = 0;
        priciest = 0;
        cheapest2 = 0;
        priciest2 = 0;
        cheapest3 = 0;
        priciest3 = 0;
        cheapest4 = 0;
        priciest4 = 0;
        // The low thresholds start at 1 and the high ones at 0. Only prices below 1 enter the
        // cheapest ranks, and only prices above 0 enter the priciest ones. A rank that is never
        // filled keeps index 0.
        Float price1=1f;
        Float price2=1f;
        Float price3=1f;
        Float price4=1f;
        Float priceh=0f;
        Float priceh2=0f;
        Float priceh3=0f;
        Float priceh4=0f;
        // Keeps a sorted top four by shifting every lower rank down one slot. For prices 0.20,
        // 0.10, 0.15 the ranks end as hours 1, 2, 0. A strict comparison lets an earlier hour keep
        // its rank on a tie.
        for (int i = 0; i < hourPrices.length; i++) {
            Float actual = Float.parseFloat(hourPrices[i]);
            if (actual < price1){
                cheapest4 = cheapest3;
                cheapest3 = cheapest2;
                cheapest2 = cheapest;
                cheapest = i;
                price4 = price3;
                price3 = price2;
                price2 = price1;
                price1 = actual;
            }else if (actual < price2){
                cheapest4 = cheapest3;
                cheapest3 = cheapest2;
                cheapest2 = i;
                price4 = price3;
                price3 = price2;
                price2 = actual;
            }else if (actual < price3){
                cheapest4 = cheapest3;
                cheapest3 = i;
                price4 = price3;
                price3 = actual;
            }else if (actual < price4){
                cheapest4 = i;
                price4 = actual;
            }
            // This is a separate if, not an else, so the same hour can rank among both the
            // cheapest and the priciest.
            if (actual > priceh) {
                priciest4 = priciest3;
                priciest3 = priciest2;
                priciest2 = priciest;
                priciest = i;
                priceh4 = priceh3;
                priceh3 = priceh2;
                priceh2 = priceh;
                priceh = actual;
            }else if (actual > priceh2){
                priciest4 = priciest3;
                priciest3 = priciest2;
                priciest2 = i;
                priceh4 = priceh3;
                priceh3 = priceh2;
                priceh2 = actual;
            }else if (actual > priceh3){
                priciest4 = priciest3;
                priciest3 = i;
                priceh4 = priceh3;
                priceh3 = actual;
            }else if (actual > priceh4){
                priciest4 = i;
                priceh4 = actual;
            }
        }
        // hour now
        String[] timeParts = timeFormat.format(calendar.getTime()).split(":");
        // The hour of day from 0 to 23. It marks a bar and picks the list group to expand.
        int now = Integer.parseInt(timeParts[0]);
        String cheapestTime = String.format(Locale.ENGLISH,"%02d", cheapest) + ":00h";
        String priciestTime = String.format(Locale.ENGLISH,"%02d", priciest) + ":00h";
        // The boxes show the stored price string as it is, not the parsed float.
        priceLow.setText(hourPrices[cheapest]);
        timeLow.setText(cheapestTime);
        priceHigh.setText(hourPrices[priciest]);
        timeHigh.setText(priciestTime);

        // bigger text on tablets
        if (isTablet == 1) {
            priceMid.setTextSize(29);
            priceLow.setTextSize(30);
            priceHigh.setTextSize(30);
            timeLow.setTextSize(14);
            timeHigh.setTextSize(14);
            labelLow.setTextSize(14);
            labelHigh.setTextSize(14);
            labelMid.setTextSize(14);
        }

        // set price text colors
            priceLow.setTextColor(activity.getColor(R.color.high_price));
            priceHigh.setTextColor(activity.getColor(R.color.low_price));
        // set the backgrounds of the price boxes
            lowPriceLayout.setBackground(activity.getDrawable(R.drawable.layout_bg_rounded_red));
            highPriceLayout.setBackground(activity.getDrawable(R.drawable.layout_bg_rounded_green));

        // Cleared first: the view can be built again on the same fragment, and the old sum
        // must not carry into the new average.
        averagePrice = 0;
        // Builds one bar per hour and adds up the sum in the same pass. The current hour's bar
        // gets a marker icon, and the inverted icon is used when its price is negative.
        for (int i = 0; i < hourPrices.length; i++) {
            averagePrice+= Float.parseFloat(hourPrices[i]);
            BarEntry yValue = new BarEntry(i, Float.parseFloat(hourPrices[i]));
            // set a marker on the actual hour
            if (i == now){
                if (Float.parseFloat(hourPrices[i]) < 0.0f){
                    yValue.setIcon(activity.getDrawable(R.drawable.marker2inv));
                }else{
                    yValue.setIcon(activity.getDrawable(R.drawable.marker2));
                }
            }
            yValues.add(yValue);
        }
        // With 24 prices, the sum is divided by 24.
        averagePrice = averagePrice / hourPrices.length;
        priceMid.setText(String.format(Locale.ENGLISH,"%.4f", averagePrice));

        // set numbers (in hours) to the X axe
        final ArrayList<String> xValues = new ArrayList<>();
        // The axis labels are fixed at "00:00" to "23:00", whatever the length of hourPrices.
        for (int i= 0; i < 24; i++) {
            xValues.add(String.format(Locale.ENGLISH,"%02d", i)+ ":00");
        }
        // show in different colors the bars under and over 10% average
        BarDataSet set;
        set = new BarDataSet(yValues);
        ArrayList<GradientColor> bColors = new ArrayList<>();
        // Bars below average minus a tenth take the high_price gradient, bars above average plus a
        // tenth take low_price, and the rest take medium. With an average of 0.20, that gives
        // below 0.18, above 0.22, and the band in between.
        for (int i = 0; i < yValues.size(); i++) {
            if (((BarEntry) yValues.get(i)).getY() < (averagePrice - averagePrice/10)) {
                bColors.add(new GradientColor(activity.getColor(R.color.high_price_white), activity.getColor(R.color.high_price)));
            }else if (((BarEntry) yValues.get(i)).getY() > (averagePrice + averagePrice/10)) {
                bColors.add(new GradientColor(activity.getColor(R.color.low_price_white), activity.getColor(R.color.low_price)));
            }else{
                bColors.add(new GradientColor(activity.getColor(R.color.medium_price_white), activity.getColor(R.color.medium_price)));
            }
        }
        set.colors = bColors;
        set.setDrawValues(false);
        set.setHighlightEnabled(true);
        set.setDrawIcons(true);

        // Pinch zoom and double-tap zoom are off. A tap highlights a bar and shows the
        // PriceMarkerView.
        BarData data = new BarData(set);
        mChart.setData(data);
        mChart.getLegend().enabled = false;
        mChart.getDescription().enabled = false;
        mChart.setScaleEnabled(false);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setHighlightPerDragEnabled(false);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setExtraBottomOffset(10f);

        mChart.setMarker(new PriceMarkerView(activity));
        /* horizontal line (average) */
        LimitLine averageLine = new LimitLine(averagePrice);
        averageLine.enableDashedLine(10f, 10f, 0f);
        averageLine.setLineWidth(0.9f);
        XAxis xAxis = mChart.getXAxis();
        xAxis.position= 2;
        xAxis.valueFormatter= new HourAxisFormatter(xValues);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(-50f);
        YAxis rightAxis = mChart.getAxisRight();
        // Both axes start at zero. This minimum is lowered further down when a price is negative.
        rightAxis.setAxisMinimum(0f);
        rightAxis.setLabelCount(4);
        rightAxis.valueFormatter= new DefaultAxisValueFormatter(2);
        rightAxis.granularity = 25f;
        rightAxis.gridColor = Color.parseColor("#66DDDDDD");
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setLabelCount(4);
        leftAxis.valueFormatter= new DefaultAxisValueFormatter(2);
        leftAxis.granularity = 25f;
        leftAxis.gridColor = Color.parseColor("#66DDDDDD");

        // chart text size depending on tablet or not
            if (isTablet == 0) {
                xAxis.setLabelCount(12);
                xAxis.setTextSize(9f);
                rightAxis.setTextSize(9f);
                leftAxis.setTextSize(9f);
            } else {
                xAxis.setLabelCount(24);
                xAxis.setTextSize(11f);
                rightAxis.setTextSize(11f);
                leftAxis.setTextSize(11f);
            }
        // colorize text axes and horizontal line depending on light or dark mode
        if (darkMode) {
            xAxis.textColor=Color.WHITE;
            rightAxis.textColor=Color.WHITE;
            leftAxis.textColor=Color.WHITE;
            averageLine.color= Color.WHITE;
            averageLine.textColor=Color.WHITE;
        } else {
            xAxis.textColor=Color.BLACK;
            rightAxis.textColor=Color.BLACK;
            leftAxis.textColor=Color.BLACK;
            averageLine.color= Color.BLACK;
            averageLine.textColor= Color.BLACK;
        }
        leftAxis.addLimitLine(averageLine);

        // with negative prices lower the axis minimum below the lowest price and draw a zero line
        if (price1 < 0.0f){
            leftAxis.setAxisMinimum(price1*1.1f);
            rightAxis.setAxisMinimum(price1*1.1f);
            LimitLine zeroLine = new LimitLine(0f);
            zeroLine.setLineWidth(0.4f);
            if (darkMode){
                zeroLine.color= Color.WHITE;
            }else{
                zeroLine.color= Color.BLACK;
            }
            leftAxis.addLimitLine(zeroLine);
        }
        // The chart is refreshed and its offsets recomputed so the new data and axis limits are
        // drawn.
        mChart.notifyDataSetChanged();
        mChart.invalidate();
        mChart.calculateOffsets();

        // load day prices (below the chart)
        pAdapter = new PriceExpandableListAdapter(this, now);
        simpleExpandableListView.setAdapter(pAdapter);
        simpleExpandableListView.setDescendantFocusability(ExpandableListView.FOCUS_AFTER_DESCENDANTS);
        simpleExpandableListView.setOnGroupExpandListener(new GroupExpandListener(1, this));
        simpleExpandableListView.setOnGroupCollapseListener(new GroupCollapseListener(1, this));

        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        // 20 dp in pixels, rounded to the nearest whole pixel. The indicator is centered on the
        // screen width: at density 2 and a width of 1080 it spans 500 to 580.
        int indicatorWidth = (int) (20 * activity.getResources().getDisplayMetrics().density + 0.5f);
        simpleExpandableListView.setIndicatorBoundsRelative(width / 2 - indicatorWidth,
                width / 2 + indicatorWidth);
        // The expansion is posted to the main looper so it runs after the current main-thread
        // work, once the new adapter is in place.
        new Handler(Looper.getMainLooper()).post(() -> {
            simpleExpandableListView.expandGroup(now, false);
        });

        pAdapter.notifyDataSetChanged();
    }

    /**
     * A dialog still showing is closed when the page pauses, so it does not stay open over another
     * page.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }


    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Defines the xml file for the fragment
        onCreate(savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);

        // Get the day of this page (0 yesterday, 1 today, 2 tomorrow)
        Bundle args=getArguments();
        // Without arguments dayShift keeps its earlier value. A new fragment starts at 0.
        if (args != null) {
            dayShift=args.getInt("day", 0);
        }
        // finds all views
        mChart = rootView.findViewById(R.id.barChart);
        linearLayout = rootView.findViewById(R.id.linearLayout);
        lowPriceLayout = rootView.findViewById(R.id.rl1);
        highPriceLayout = rootView.findViewById(R.id.rl2);
        rlMid = rootView.findViewById(R.id.rlMid);
        simpleExpandableListView = rootView.findViewById(R.id.listPrices);
        noData = rootView.findViewById(R.id.noDataImg);
        // The no-data image and the wait texts stay hidden unless tomorrow's page opens before its
        // prices are due.
        noData.setVisibility(View.GONE);
        wait1 = rootView.findViewById(R.id.wait1);
        wait2 = rootView.findViewById(R.id.wait2);
        wait1.setVisibility(View.GONE);
        wait2.setVisibility(View.GONE);


        // set and get main values
        priceLow = rootView.findViewById(R.id.priceLow);
        priceHigh = rootView.findViewById(R.id.priceHigh);
        priceMid = rootView.findViewById(R.id.priceMid);
        timeLow = rootView.findViewById(R.id.timeLow);
        timeHigh = rootView.findViewById(R.id.timeHigh);
        labelLow = rootView.findViewById(R.id.low);
        labelHigh = rootView.findViewById(R.id.high);
        labelMid = rootView.findViewById(R.id.mid);
        txtData = rootView.findViewById(R.id.date);
        isTablet = getResources().getInteger(R.integer.isTablet);

        if (isTablet == 1) {
            // chart height depend of tablet
            mChart.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics());
        }


        // set text no data available
        mChart.setNoDataText(getString(R.string.no_data_chart));
        // get darkmode setting
        activity = requireActivity();
        if (activity != null) {
            // "MyPrefsFile" holds both the dark-mode flag and the per-day price strings that later
            // lookups read.
            preferences = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
            darkMode = preferences.getBoolean("dark", false);
        }

        for (int i = 0; i <= 19; i++) {
            wattLabels[i] = (500 * (i +1)) + " w";
        }
        for (int i = 0; i <= 72; i++) {
            hourLabels[i] = (String.format(Locale.ENGLISH,"%02d", i)) + " h";
        }
        for (int i = 0; i <= 59; i++) {
            minuteLabels[i] = (String.format(Locale.ENGLISH,"%02d", i)) + " m";
        }
        DateFormat dataNumFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        DateFormat dataFormat = new SimpleDateFormat("EEEE  dd-MM-yyyy", Locale.getDefault());
        DateFormat timeFormat = new SimpleDateFormat("HH" + ":" + "mm", Locale.getDefault());
        // Applies the same day shift as checkPrices, so dateKey and the shown date match the page.
        Calendar calendar = Calendar.getInstance();
        switch (dayShift) {
            case 0:
                calendar.add(Calendar.DATE, -1);
                break;
            case 2:
                calendar.add(Calendar.DATE, 1);
                break;
        }
        dateKey = dataNumFormat.format(calendar.getTime());
        // Capitalize date
        String date = dataFormat.format(calendar.getTime()).toUpperCase().charAt(0) + dataFormat.format(calendar.getTime()).substring(1);
        // Load date layout
        txtData.setText(date);
        // Get prices from the saved preferences
        String prices = preferences.getString(dateKey + "-auto", "1");
        if (prices.equals("1") || prices.isEmpty()) {
            if (dayShift == 2){
                // Only HH:mm is taken, so this is the current clock time even though the calendar
                // was moved a day ahead. "HHmm" is compared as text against "2023", which works
                // because both are four zero-padded digits: 1930 shows the wait views and 2100
                // starts a download.
                String[] timeParts = timeFormat.format(calendar.getTime()).split(":");
                String currentTime = timeParts[0] + timeParts[1];
                if (currentTime.compareTo("2023") < 0){
                    // before 20:23 show that no prices are available yet
                    mChart.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.GONE);
                    rlMid.setVisibility(View.GONE);
                    simpleExpandableListView.setVisibility(View.GONE);
                    txtData.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                    wait1.setVisibility(View.VISIBLE);
                    wait2.setVisibility(View.VISIBLE);
                }else{
                    // no stored prices yet
                    new PriceDownloadTask(1, this).execute();
                }
            }else{
                // no stored prices yet
                new PriceDownloadTask(1, this).execute();
            }
        } else {
            // load prices from preferences (prices are saved to preferences as a String separated by "_")
            hourPrices = prices.split("_");
            checkPrices();
        }
        return rootView;
    }

    /**
     * Returns a duration in minutes as a string, capped to the hours that have stored prices from
     * start onward. A partial hour counts as one needed hour. Example: on today's page with start
     * 20, no prices for tomorrow and 5 h 30 m asked for, 6 hours are needed against a maximum of
     * 4, so it shows a toast and returns "240".
     */
    public static String checkDuration(PricesFragment fragment, int start, int hours, int minutes) {
        // longest duration that still has stored prices, in hours
        int maxHours;
        int neededHours = hours;
        if (minutes != 0) {
            neededHours += 1;
        }
        SimpleDateFormat dataFormatDay = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        // Yesterday's page: it first checks tomorrow, which is one day from now. If tomorrow is
        // stored, three days are available (72 - start). Otherwise it checks today: 48 - start if
        // today is stored, 24 - start if not.
        switch (fragment.dayShift) {
            case 0:
                calendar.add(Calendar.DATE, 1);
                // This overwrites the fragment's dateKey as a side effect.
                fragment.dateKey = dataFormatDay.format(calendar.getTime());
                if (!fragment.preferences.getString(fragment.dateKey + "-auto", "1").equals("1")) {
                    maxHours = 72 - start;
                } else {
                    calendar.add(Calendar.DATE, -1);
                    fragment.dateKey = dataFormatDay.format(calendar.getTime());
                    if (fragment.preferences.getString(fragment.dateKey + "-auto", "1").equals("1")) {
                        maxHours = 24 - start;
                    } else {
                        maxHours = 48 - start;
                    }
                }
                break;
            // Tomorrow's page counts only its own day.
            case 2:
                maxHours = 24 - start;
                break;
            // Today's page reaches 48 - start only when tomorrow's prices are stored.
            case 1:
                calendar.add(Calendar.DATE, 1);
                fragment.dateKey = dataFormatDay.format(calendar.getTime());
                if (fragment.preferences.getString(fragment.dateKey + "-auto", "1").equals("1")) {
                    maxHours = 24 - start;
                } else {
                    maxHours = 48 - start;
                }
                break;
            // Any other dayShift gives a maximum of 0. Every duration of at least one needed hour
            // is then capped to "0".
            default:
                maxHours = 0;
                break;
        }
        if (neededHours > maxHours) {
            String durationMax = String.valueOf(maxHours * 60);
            // The toast gives the limit in hours, while the returned value is in minutes.
            Toast.makeText(fragment.activity, fragment.getString(R.string.maxDuration) + " " + maxHours + " horas", Toast.LENGTH_SHORT).show();
            return durationMax;
        }else{
            return String.valueOf(hours * 60 + minutes);
        }
    }

    /**
     * watts is a power in watts and duration is in minutes, both as strings. startHour is the
     * starting hour on this page. The result is the summed price times kW over the duration,
     * formatted with two decimals.
     */
    public static String calculateCost(PricesFragment fragment, String watts, String duration, int startHour){

        // An empty watts string counts as 1000 W, so kW is 1. "2000" gives 2.
        float kW = (watts.matches("")) ? Float.parseFloat("1000") / 1000 : Float.parseFloat(watts) / 1000;
        int hours;
        int minutes;
        if (duration.matches("")) {
            hours = 1;
            minutes = 0;
        } else {
            // An empty duration means one full hour. "150" gives hours 2, minutes 30 and minFrac
            // 0.5.
            hours = Integer.parseInt(duration) / 60;
            minutes = Integer.parseInt(duration) % 60;
        }
        float minFrac = (float) minutes / 60;
        float costR = 0f;
        // Under an hour, only the fraction of the start hour's price is charged.
        if (hours == 0) {
            costR = (Float.parseFloat(fragment.hourPrices[startHour])) * kW * minFrac;
        } else {
            int partialHour = 0;
            if (minFrac != 0) {
                partialHour = 1;
            }
            // The duration stays within this page's day. Example: start 22 and 90 minutes gives 22
            // + 1 + 1 = 24, so the cost is price[22] * kW + price[23] * kW * 0.5.
            if (startHour + hours + partialHour <= 24) {
                for (int i = startHour; i < startHour + hours; i++) {
                    costR += (Float.parseFloat(fragment.hourPrices[i]) * kW);
                }
                if (partialHour == 1) {
                    costR += ((Float.parseFloat(fragment.hourPrices[startHour + hours]) * kW) * minFrac);
                }
            } else {
                // The duration crosses midnight. The rest of this day is charged, and hours is
                // counted down so it ends as the whole hours left for the following days. Start 22
                // with 5 hours leaves 3.
                for (int i = startHour; i <= 23; i++) {
                    costR += (Float.parseFloat(fragment.hourPrices[i]) * kW);
                    hours--;
                }
                SimpleDateFormat dataFormatDay = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Calendar calendar = Calendar.getInstance();
                // The following day is read from preferences. On today's page that is tomorrow's
                // key. On other pages it is the current date, which is the day after yesterday.
                // A partial hour after 24 whole ones belongs to the day after.
                if (hours + partialHour <= 24) {
                    if (fragment.dayShift == 1) {
                        calendar.add(Calendar.DATE, 1);
                    }
                    fragment.dateKey = dataFormatDay.format(calendar.getTime());
                    String[] hourPricesAux = fragment.preferences.getString(fragment.dateKey + "-auto", "1").split("_");
                    for (int i = 0; i < hours; i++) {
                        costR += (Float.parseFloat(hourPricesAux[i]) * kW);
                    }
                } else {
                    fragment.dateKey = dataFormatDay.format(calendar.getTime());
                    String[] hourPricesAux2 = fragment.preferences.getString(fragment.dateKey + "-auto", "1").split("_");
                    for (int i = 0; i <= 23; i++) {
                        costR += (Float.parseFloat(hourPricesAux2[i]) * kW);
                        hours--;
                    }
                    calendar.add(Calendar.DATE, 1);
                    fragment.dateKey = dataFormatDay.format(calendar.getTime());
                    String[] hourPricesAux3 = fragment.preferences.getString(fragment.dateKey + "-auto", "1").split("_");
                    for (int i = 0; i < hours; i++) {
                        costR += (Float.parseFloat(hourPricesAux3[i]) * kW);
                    }
                }
                // The partial last hour belongs to the last day read above, whose date dateKey
                // now holds.
                if (partialHour == 1) {
                    // hours now equals the whole hours charged on the last day read, so it indexes
                    // that day's next hour. Example: start 22 and 2 h 30 m leaves hours at 0, so
                    // the half hour is charged at index 0 of the next day.
                    costR += ((Float.parseFloat(fragment.preferences.getString(fragment.dateKey + "-auto", "1").split("_")[hours]) * kW) * minFrac);
                }
            }
        }
        // The English locale keeps a dot as the decimal separator, so 0.4567 becomes "0.46".
        @SuppressLint("DefaultLocale") String cost = String.format(Locale.ENGLISH,"%.2f", costR);
        return cost;
    }

}
