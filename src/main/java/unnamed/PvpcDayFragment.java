/*
 * Shows one day's hourly PVPC prices as a colored bar chart with its cheapest, dearest and average
 * figures, plus an expandable list that prices running appliances from a chosen hour. onCreateView
 * picks the day from the day argument (0 previous, 2 next, any other value current) and loads its
 * dash-separated prices from MyPrefsFile; when they are missing it starts PriceDownloadTask,
 * otherwise it calls updateChart. updateChart ranks the hours, draws the chart and rebuilds the
 * list adapter, and onResume reloads appliances from the database and refreshes that list. The
 * static calculateCost and clampDuration read this fragment's prices, prefs, tariffType and
 * dayOffset, so they need onCreateView to have run.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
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
import java.util.List;
import java.util.Locale;

public class PvpcDayFragment extends Fragment {

    /**
     * Single-element lists that PriceFetcher compares at index 0. Their entries use the same
     * yyyy-MM-dd form as selectedDate.
     */
    public static final String[] dstStartDates = {"2026-03-29"};
    public static final String[] dstEndDates   = {"2026-10-25"};

    /**
     * Hour indexes of the four lowest prices in rising order, set by updateChart. A rank that was
     * never filled keeps hour 0.
     */
    public int cheapestHour, secondCheapestHour, thirdCheapestHour, fourthCheapestHour;
    /**
     * Hour indexes of the four highest prices, dearest first, set by updateChart.
     */
    public int priciestHour, secondPriciestHour, thirdPriciestHour, fourthPriciestHour;
    public AppCompatActivity activity;
    public ExpandableListView pricesList;
    public CalculatorListAdapter adapter;
    public AlertDialog dialog;
    public BarChart chart;
    public LinearLayout contentLayout;
    public RelativeLayout lowPriceLayout;
    public RelativeLayout highPriceLayout;
    public RelativeLayout midPriceLayout;
    public ImageView noDataImage;
    public TextView waitText1;
    public TextView waitText2;
    public TextView priceLowText;
    public TextView priceHighText;
    public TextView priceMidText;
    public TextView midLabel;
    public TextView timeLowText;
    public TextView timeHighText;
    public TextView lowLabel;
    public TextView highLabel;
    public TextView dateLabel;
    /**
     * The shown day in yyyy-MM-dd. It is the first half of the prefs key
     * "<selectedDate>-<tariffType>".
     */
    public String selectedDate;
    public SharedPreferences prefs;

    /**
     * Replaced by the split stored string in onCreateView. Until then its 24 entries are null, and
     * parsing them would fail.
     */
    public String[] hourlyPrices = new String[24];
    /**
     * Read from the isTablet integer resource: 1 enlarges the chart and its text, 0 keeps the
     * phone sizes.
     */
    public int tabletMode;
    /**
     * Mean of hourlyPrices, recomputed by updateChart and used for the bar colors, the dashed line
     * and the middle figure.
     */
    public float averagePrice = 0;
    public final ArrayList applianceNames = new ArrayList<>();
    public final ArrayList applianceConsumptions = new ArrayList<>();
    public final ArrayList applianceTimes = new ArrayList<>();
    public final String[] hourLabels = new String[73];
    public final String[] minuteLabels = new String[60];
    /**
     * Tariff read from prefs key "type", default 1. It is the second half of every price key, so
     * each tariff keeps its own stored days.
     */
    public int tariffType;
    public boolean darkMode;
    /**
     * The page's day argument: 0 previous day, 1 current day, 2 next day. calculateCost and
     * clampDuration branch on it to decide which stored days follow this one.
     */
    public int dayOffset;

    /**
     * Stores the page position as the "day" argument that onCreateView reads into dayOffset.
     * PricePagerAdapter passes positions 0 to 2 here.
     */
    public static PvpcDayFragment newInstance(int day) {
        PvpcDayFragment fragment = new PvpcDayFragment();
        Bundle args = new Bundle();
        args.putInt("day", day);
        fragment.setArguments(args);
        return fragment;
    }

    //******************************************************************************************************//
    //                                                                                                      //
    //                                         STATIC CALCULATORS                                           //
    //                                                                                                      //
    //******************************************************************************************************//

    public static String calculateCost(PvpcDayFragment fragment, String watts, String time, int position) {
        // watts is divided by 1000; an empty watts counts as "1000", a factor of 1.0. Example: "2500"
        // gives 2.5.
        float calculatedPrice = 0;
        // position is the starting hour, an index into hourlyPrices from 0 to 23, and the result
        // is the sum of price times kW for each hour used.
        float consumption;
        int wholeHours;int extraMinutes;
        // A non-numeric watts or time makes the parse throw NumberFormatException, and nothing in
        // this method catches it.
        if (watts.matches("")) consumption = Float.parseFloat("1000") / 1000;
        else consumption = Float.parseFloat(watts) / 1000;

        // time is in minutes and an empty time means one whole hour. Example: "150" gives
        // wholeHours 2 and extraMinutes 30.
        if (time.matches("")) {
            wholeHours = 1;
            extraMinutes = 0;
        } else {
            wholeHours = Integer.parseInt(time) / 60;
            extraMinutes = Integer.parseInt(time) % 60;
        }
        // A run shorter than an hour is priced only at the starting hour, scaled by minutes/60.
        // Example: 45 min at 0.20 with factor 1.0 gives 0.15.
        if (wholeHours == 0) {
            calculatedPrice = Float.parseFloat(fragment.hourlyPrices[position]) * consumption * ((float) extraMinutes / 60);
        } else {
            // Example: start 10, watts "2000", time "90", with prices 0.10 and 0.20 at hours 10
            // and 11, gives 0.10*2 + 0.20*2*0.5 = "0.40".
            float partialHourFraction = (float) extraMinutes / 60;
            int partialHour = 0;
            if (partialHourFraction != 0) partialHour = 1;
            // The run, counting a partial last hour as a slot, fits in this day's 24 prices.
            // Example: position 22 with 90 min gives 22+1+1 = 24, so hour 22 in full and half of
            // hour 23.
            if (position + wholeHours + partialHour <= 24) {
                for (int i = position; i < position + wholeHours; i++) {
                    calculatedPrice += Float.parseFloat(fragment.hourlyPrices[i]) * consumption;
                }
                if (partialHour == 1) {
                    calculatedPrice += Float.parseFloat(fragment.hourlyPrices[position + wholeHours]) * consumption * partialHourFraction;
                }
            } else {
                // Otherwise sum to the end of the day, decrementing wholeHours so it is left
                // holding the whole hours still to price.
                for (int i = position; i <= 23; i++) {
                    calculatedPrice += Float.parseFloat(fragment.hourlyPrices[i]) * consumption;
                    wholeHours--;
                }
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                // A local date: the page's selectedDate keeps naming the shown day, which the alarms read.
                String date;
                String[] splitPricesToday;
                String[] splitPricesTomorrow = null;
                Calendar cal = Calendar.getInstance();
                // Further prices come from prefs under "date-tariffType" as a dash-separated list.
                // The default "1" stands for no stored day and splits into one element. A partial
                // hour after 24 whole ones belongs to the day after.
                if (wholeHours + partialHour <= 24) {
                    // Offset 1 reads the next calendar day; any other offset reads the current date.
                    if (fragment.dayOffset == 1) cal.add(Calendar.DATE, 1);
                    date = df.format(cal.getTime());
                    splitPricesToday = fragment.prefs.getString(date + "-" + fragment.tariffType, "1").split("-");
                    // Example: start 22 with time "240". Hours 22 and 23 come from hourlyPrices,
                    // which brings wholeHours down from 4 to 2, and then slots 0 and 1 of the
                    // stored day read here are added.
                    for (int i = 0; i < wholeHours; i++) {
                        calculatedPrice += Float.parseFloat(splitPricesToday[i]) * consumption;
                    }
                } else {
                    // More than a day remains, so the current date's 24 prices are added first and
                    // then the next date's.
                    date = df.format(cal.getTime());
                    splitPricesToday = fragment.prefs.getString(date + "-" + fragment.tariffType, "1").split("-");
                    // Example: start 20 with time "1800" (30 h). Hours 20 to 23 leave 26, the 24
                    // slots of the first stored day read here leave 2, and slots 0 and 1 of the
                    // day after it finish the run.
                    for (int i = 0; i <= 23; i++) {
                        calculatedPrice += Float.parseFloat(splitPricesToday[i]) * consumption;
                        wholeHours--;
                    }
                    cal.add(Calendar.DATE, 1);
                    date = df.format(cal.getTime());
                    splitPricesTomorrow = fragment.prefs.getString(date + "-" + fragment.tariffType, "1").split("-");
                    for (int i = 0; i < wholeHours; i++) {
                        calculatedPrice += Float.parseFloat(splitPricesTomorrow[i]) * consumption;
                    }
                }
                // The partial last hour belongs to the last day read above.
                if (partialHour == 1) {
                    // Example: start 22 with time "150". Hours 22 and 23 use up wholeHours 2, so
                    // the half hour takes slot 0 of the stored day read above at weight 0.5.
                    calculatedPrice += Float.parseFloat((splitPricesTomorrow == null ? splitPricesToday : splitPricesTomorrow)[wholeHours]) * consumption * partialHourFraction;
                }
            }
        }
        // Always two decimals with '.' as the separator, whatever the device locale.
        return String.format(Locale.ENGLISH, "%.2f", calculatedPrice);
    }

    /**
     * Caps a run starting at position to the hours that have stored prices and returns the total
     * in minutes as a string. A partial hour counts as a full one in the check.
     */
    public static String clampDuration(PvpcDayFragment fragment, int position, int hours, int minutes) {
        int relativeHours;
        int maxHours;
        // Example: 2 h 15 m counts as 3 hours for the limit check.
        if (minutes != 0) relativeHours = hours + 1;
        else relativeHours = hours;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        String date;
        // Offset 0 (onCreateView shows the previous day)
        // allows 72 hours if the next day is stored, else 48 if today is, else 24.
        switch (fragment.dayOffset) {
            case 0:
                cal.add(Calendar.DATE, 1);
                date = df.format(cal.getTime());
                // getString returns the default "1" for an absent key, so comparing with "1" is
                // the test for a day with no stored prices.
                if (fragment.prefs.getString(date + "-" + fragment.tariffType, "1").equals("1")) {
                    cal.add(Calendar.DATE, -1);
                    date = df.format(cal.getTime());
                    if (fragment.prefs.getString(date + "-" + fragment.tariffType, "1").equals("1")) {
                        maxHours = 24 - position;
                    } else {
                        // Example: position 10, with the current day stored but not the next one,
                        // allows 48 - 10 = 38 hours.
                        maxHours = 48 - position;
                    }
                } else {
                    maxHours = 72 - position;
                }
                break;
            case 1:
                // Offset 1 (current day) allows 48 hours if the next day is stored, else 24.
                cal.add(Calendar.DATE, 1);
                date = df.format(cal.getTime());
                if (fragment.prefs.getString(date + "-" + fragment.tariffType, "1").equals("1")) {
                    maxHours = 24 - position;
                } else {
                    maxHours = 48 - position;
                }
                break;
            case 2:
                // Offset 2 is the last day that can have prices, so nothing follows it.
                maxHours = 24 - position;
                break;
            default:
                // Any other offset clamps every positive duration to zero.
                maxHours = 0;
                break;
        }
        // Example: offset 2, position 20, 5 h 10 m gives relativeHours 6 > 4, so the result is
        // "240" and the toast is shown.
        if (relativeHours > maxHours) {
            // The cap drops any minutes, so a clamped run is always a whole number of hours.
            hours = maxHours;
            minutes = 0;
            Toast.makeText(fragment.activity, fragment.getString(R.string.maxDuration) + " " + hours + " horas", Toast.LENGTH_SHORT).show();
        }
        // Returned as total minutes, so 3 h 15 m gives "195".
        return String.valueOf(hours * 60 + minutes);
    }

    //******************************************************************************************************//
    //                                                                                                      //
    //                                          LIFECYCLE EVENTS                                            //
    //                                                                                                      //
    //******************************************************************************************************//

    @Override
    public final void onResume() {
        // Appliance lists are reloaded from the database every time this runs.
        super.onResume();
        // Retrieve appliances
        AppDatabaseHelper dbHelper = new AppDatabaseHelper(activity);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Cleared first so repeated runs do not duplicate rows. The three lists stay index-aligned
        // with one entry per row, and an empty table leaves them empty.
        applianceNames.clear();
        applianceConsumptions.clear();
        applianceTimes.clear();
        // Get the appliances saved into the internal DB
        if (db != null) {
            // Reads every row of the appliances table. The columns are found by name, so their
            // order in the table does not matter.
            Cursor c = db.rawQuery("SELECT * FROM appliances", null);
            if (c.moveToFirst()) {
                do {
                    applianceNames.add(c.getString(c.getColumnIndex("name")));
                    applianceConsumptions.add(c.getString(c.getColumnIndex("consumption")));
                    applianceTimes.add(c.getString(c.getColumnIndex("time")));
                } while (c.moveToNext());
            }
            // Both the cursor and the database are closed here, and a new helper is created on
            // every resume.
            c.close();
            db.close();
        }

        // adapter exists only after updateChart has run, so this is skipped while prices are
        // missing or downloading.
        if (adapter != null) {
            // Collapses one group per price, so the group count is expected to equal
            // hourlyPrices.length.
            for (int i = 0; i < hourlyPrices.length; i++) {
                // Every hour group is closed each time the page is resumed, so no calculator row
                // stays expanded.
                pricesList.collapseGroup(i);
            }
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Calendar cal = Calendar.getInstance();
            // The hour of the device clock, from 0 to 23, so 09:05 gives 9.
            int currentHour = Integer.parseInt(sdf.format(cal.getTime()).split(":")[0]);
            // Posted rather than run directly, so the scroll happens after the current main-thread
            // work, including the refresh below.
            new Handler(Looper.getMainLooper()).post(new ScrollToHourTask(PvpcDayFragment.this, currentHour, 0));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without attaching to container; the returned view is the one the host adds.
        View myInflatedView = inflater.inflate(R.layout.fragment_main, container, false);
        // Force dark exists only from API 29 (Q), so the call is limited to those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ViewUtils.disableForceDark(myInflatedView);
        // Without arguments dayOffset stays 0.
        if (getArguments() != null)        dayOffset = getArguments().getInt("day", 0);
        // Chart
        chart = myInflatedView.findViewById(R.id.barChart);
        // Layouts and labels
        contentLayout = myInflatedView.findViewById(R.id.linearLayout);
        lowPriceLayout = myInflatedView.findViewById(R.id.rl1);
        highPriceLayout = myInflatedView.findViewById(R.id.rl2);
        midPriceLayout = myInflatedView.findViewById(R.id.rlMid);
        pricesList = myInflatedView.findViewById(R.id.listPrices);
        noDataImage = myInflatedView.findViewById(R.id.noDataImg);
        // The no-data image and the two wait texts start hidden. Only the case below where the
        // next day's prices are not yet expected shows them.
        noDataImage.setVisibility(View.GONE);
        waitText1 = myInflatedView.findViewById(R.id.wait1);
        waitText2 = myInflatedView.findViewById(R.id.wait2);
        waitText1.setVisibility(View.GONE);
        waitText2.setVisibility(View.GONE);
        priceLowText = myInflatedView.findViewById(R.id.priceLow);
        priceHighText = myInflatedView.findViewById(R.id.priceHigh);
        priceMidText = myInflatedView.findViewById(R.id.priceMid);
        timeLowText = myInflatedView.findViewById(R.id.timeLow);
        timeHighText = myInflatedView.findViewById(R.id.timeHigh);
        lowLabel = myInflatedView.findViewById(R.id.low);
        highLabel = myInflatedView.findViewById(R.id.high);
        midLabel = myInflatedView.findViewById(R.id.mid);
        dateLabel = myInflatedView.findViewById(R.id.date);
        // Get the screen mode (Tablet or Phone)
        tabletMode = getResources().getInteger(R.integer.isTablet); // 0 = Phone ; 1 = Tablet
        if (tabletMode == 1) {
            // On tablets the chart gets 150 dp, converted to pixels for the screen density.
            int heightInDp = 150;
            Resources r = getResources();
            int px = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, heightInDp, r.getDisplayMetrics());
            chart.getLayoutParams().height = px;
        }
        chart.setNoDataText(getString(R.string.no_data_chart));
        // prefs is set only when an activity is attached, yet it is read unconditionally further
        // down.
        activity = requireActivity();
        if (activity != null) {
            // prefs, tariffType and darkMode are read once per onCreateView, so changes in
            // MyPrefsFile take effect only when the view is created again.
            prefs = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
            tariffType = prefs.getInt("type", 1);
            darkMode = prefs.getBoolean("dark", false);
        }

        // 73 labels, "00 h" to "72 h", matching the 72-hour maximum that clampDuration allows;
        // minuteLabels covers "00 m" to "59 m".
        for (int i = 0; i <= 72; i++) {
            hourLabels[i] = String.format(Locale.ENGLISH, "%02d", i) + " h";
        }

        for (int i = 0; i <= 59; i++) {
            minuteLabels[i] = String.format(Locale.ENGLISH, "%02d", i) + " m";
        }

        DateFormat df = new SimpleDateFormat( "yyyy-MM-dd", Locale.getDefault());
        // The heading format: weekday name, then day-month-year, in the device locale.
        DateFormat dfa = new SimpleDateFormat( "EEEE  dd-MM-yyyy", Locale.getDefault());
        // 24-hour, zero-padded HH:mm text, so comparing it as a string against "20:23" follows
        // clock order; for example "19:59" sorts before it.
        DateFormat dft = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        // Offset 0 shows the previous day and 2 the next; every other value shows the current day.
        // Placing default before case 2 does not change matching.
        switch (dayOffset) {
            case 0:
                cal.add(Calendar.DATE, -1);
                selectedDate = df.format(cal.getTime());
                break;
            default:
                selectedDate = df.format(cal.getTime());
                break;
            case 2:
                cal.add(Calendar.DATE, 1);
                selectedDate = df.format(cal.getTime());
                break;
        }

        // cal was shifted by the switch above, so the heading names the shown day.
        String dateLabelString = dfa.format(cal.getTime());
        // Capitalises the first letter of the localized weekday name.
        String firstChar = String.valueOf(dateLabelString.toUpperCase().charAt(0)) ;
        String restOfString = dateLabelString.substring(1);
        // Example: a heading that starts with "lunes" is shown as "Lunes".
        dateLabel.setText(firstChar + restOfString);

        // An empty stored string is treated like a missing key; both become "1", meaning no
        // prices.
        String pricesData = prefs.getString(selectedDate + "-" + tariffType, "1").isEmpty() ? "1" : prefs.getString(selectedDate + "-" + tariffType, "1");
        if (pricesData.equals("1") || pricesData.isEmpty()) {
            if (dayOffset == 2) {
                // Tomorrow's prices are not expected before 20:23
                if (dft.format(cal.getTime()).compareTo("20:23") < 0) {
                    // Before 20:23 no download is started. Everything except the no-data image and
                    // the wait texts is hidden.
                    chart.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                    midPriceLayout.setVisibility(View.GONE);
                    pricesList.setVisibility(View.GONE);
                    dateLabel.setVisibility(View.GONE);
                    noDataImage.setVisibility(View.VISIBLE);
                    waitText1.setVisibility(View.VISIBLE);
                    waitText2.setVisibility(View.VISIBLE);
                } else {
                    // From 20:23 on, a missing next day starts PriceDownloadTask in mode 0 for
                    // this fragment.
                    new PriceDownloadTask( 0, PvpcDayFragment.this).execute();
                }
            } else {
                // A missing previous or current day is downloaded at any hour.
                new PriceDownloadTask(0, PvpcDayFragment.this).execute();
            }
        } else {
            // Stored prices are dash-separated, normally 24 entries, one per hour from 00:00.
            hourlyPrices = pricesData.split("-");
            // Only this branch draws at once. The download branches leave the chart to its no-data
            // text for now.
            updateChart();
        }
        return myInflatedView;
    }

    /**
     * Fills every view from hourlyPrices, which must all be parseable numbers. It sets the top
     * four cheapest and dearest hours, the average, the colored bars with the current hour marked,
     * both axes and the calculator list. Each call replaces the chart data, the marker and the
     * list adapter.
     */
    public final void updateChart() {
        List<BarEntry> barEntries = new ArrayList<>();
        BarEntry entry;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        // Same day shift as in onCreateView. Only the hour of cal is read below, so the shift does
        // not change currentHour.
        switch (dayOffset) {
            case 0:
                cal.add(Calendar.DATE, -1);
                break;
            case 1:
                break;
            case 2:
                cal.add(Calendar.DATE, 1);
                break;
        }

        float lowPriceFirst, lowPriceSecond, lowPriceThird, lowPriceFourth;
        float highPriceFirst, highPriceSecond,highPriceThird, highPriceFourth;
        // Cheap ranks start at 1 and dear ranks at 0, so a price of 1 or more never enters the
        // cheap ranking and 0 or less never enters the dear one. Unfilled ranks keep hour 0.
        lowPriceFirst = 1; highPriceFirst = 0.0f;
        lowPriceSecond = 1; highPriceSecond = 0.0f;
        lowPriceThird = 1; highPriceThird = 0.0f;
        lowPriceFourth = 1; highPriceFourth = 0.0f;

        cheapestHour = 0;
        secondCheapestHour = 0;
        thirdCheapestHour = 0;
        fourthCheapestHour = 0;
        priciestHour = 0;
        secondPriciestHour = 0;
        thirdPriciestHour = 0;
        fourthPriciestHour = 0;

        for (int i = 0; i < hourlyPrices.length; i++) {
            float p = Float.parseFloat(hourlyPrices[i]);
            // Keeps sorted top-four lists by shifting lower ranks down on each insert. Strict
            // comparisons keep the earlier hour on ties. Example: 0.10, 0.08, 0.12 give cheapest
            // 1, second 0, third 2.
            if (p < lowPriceFirst) {
                fourthCheapestHour = thirdCheapestHour;
                thirdCheapestHour = secondCheapestHour;
                secondCheapestHour = cheapestHour;
                cheapestHour = i;
                lowPriceFourth = lowPriceThird;
                lowPriceThird = lowPriceSecond;
                lowPriceSecond = lowPriceFirst;
                lowPriceFirst = p;
            } else if (p < lowPriceSecond) {
                fourthCheapestHour = thirdCheapestHour;
                thirdCheapestHour = secondCheapestHour;
                secondCheapestHour = i;
                lowPriceFourth = lowPriceThird;
                lowPriceThird = lowPriceSecond;
                lowPriceSecond = p;
            } else if (p < lowPriceThird) {
                fourthCheapestHour = thirdCheapestHour;
                thirdCheapestHour = i;
                lowPriceFourth = lowPriceThird;
                lowPriceThird = p;
            } else if (p < lowPriceFourth) {
                fourthCheapestHour = i;
                lowPriceFourth = p;
            }

            // Mirror of the cheap ranking using greater-than. Example: 0.10, 0.08, 0.12 give
            // priciest 2, second 0, third 1.
            if (p > highPriceFirst) {
                fourthPriciestHour = thirdPriciestHour;
                thirdPriciestHour = secondPriciestHour;
                secondPriciestHour = priciestHour;
                priciestHour = i;
                highPriceFourth = highPriceThird;
                highPriceThird = highPriceSecond;
                highPriceSecond = highPriceFirst;
                highPriceFirst = p;
            } else if (p > highPriceSecond) {
                fourthPriciestHour = thirdPriciestHour;
                thirdPriciestHour = secondPriciestHour;
                secondPriciestHour = i;
                highPriceFourth = highPriceThird;
                highPriceThird = highPriceSecond;
                highPriceSecond = p;
            } else if (p > highPriceThird) {
                fourthPriciestHour = thirdPriciestHour;
                thirdPriciestHour = i;
                highPriceFourth = highPriceThird;
                highPriceThird = p;
            } else if (p > highPriceFourth) {
                fourthPriciestHour = i;
                highPriceFourth = p;
            }
        }

        // The device's current hour whatever day is shown. The bar with this index gets the marker
        // icon, and the list scrolls to this hour.
        int currentHour = Integer.parseInt(sdf.format(cal.getTime()).split(":")[0]);
        String cheapestTime = String.format(Locale.ENGLISH, "%02d", cheapestHour);
        // Example: hour 7 gives "07:00h".
        cheapestTime += ":00h";
        String priciestTime = String.format(Locale.ENGLISH, "%02d", priciestHour);
        priciestTime += ":00h";
        // Shows the stored price string as is, not reformatted.
        priceLowText.setText(hourlyPrices[cheapestHour]);
        timeLowText.setText(cheapestTime);
        priceHighText.setText(hourlyPrices[priciestHour]);
        timeHighText.setText(priciestTime);
        // setTextSize with a plain float uses sp units. Phones keep the sizes set in the layout.
        if (tabletMode == 1) {
            float tabletMidPriceSize = 29.0f;
            float tabletTextSize = 30.0f;
            float tabletHourTextSize = 14.0f;
            priceMidText.setTextSize(tabletMidPriceSize);
            priceLowText.setTextSize(tabletTextSize);
            priceHighText.setTextSize(tabletTextSize);
            timeLowText.setTextSize(tabletHourTextSize);
            timeHighText.setTextSize(tabletHourTextSize);
            lowLabel.setTextSize(tabletHourTextSize);
            highLabel.setTextSize(tabletHourTextSize);
            midLabel.setTextSize(tabletHourTextSize);
        }
        priceLowText.setTextColor(activity.getColor(R.color.low_price));
        priceHighText.setTextColor(activity.getColor(R.color.high_price));
        lowPriceLayout.setBackground(activity.getDrawable(R.drawable.layout_bg_rounded_green));
        highPriceLayout.setBackground(activity.getDrawable(R.drawable.layout_bg_rounded_red));

        // Plain mean of all entries. Example: 0.10, 0.20 and 0.30 give 0.2000.
        averagePrice = 0;
        for (int i = 0; i < hourlyPrices.length; i++) {
            averagePrice += Float.parseFloat(hourlyPrices[i]);
            entry = new BarEntry(i, Float.parseFloat(hourlyPrices[i]));
            // The current-hour marker goes on the same bar index whichever day is shown.
            if (i == currentHour) {
                entry.setIcon(activity.getDrawable(R.drawable.marker2));
            }
            barEntries.add(entry);
        }
        // Divides by the number of entries, not by a fixed 24.
        averagePrice /= hourlyPrices.length;
        priceMidText.setText(String.format(Locale.ENGLISH, "%.4f", averagePrice));

        // Fixed 24 labels, "00:00" to "23:00", independent of how many prices were stored.
        ArrayList hours = new ArrayList<String>();
        for (int i = 0; i < 24; i++) {
            String hour = String.format(Locale.ENGLISH, "%02d", i);
            hour += ":00";
            hours.add(hour);
        }

        // Entries are in hour order with x equal to the index, so bar i is hour i, which is what
        // PriceMarkerView and HourAxisFormatter assume.
        BarDataSet bds = new BarDataSet(barEntries);
        List<GradientColor> entryColors = new ArrayList<>();
        for (int i = 0; i < barEntries.size(); i++) {
            // Bars below 90% of the average are low and above 110% are high; the rest are medium.
            // Example: average 0.15 gives low under 0.135 and high over 0.165.
            if (barEntries.get(i).getY() < averagePrice - averagePrice / 10.0f) {
                entryColors.add(new GradientColor(activity.getColor(R.color.low_price_white), activity.getColor( R.color.low_price)));
            } else {
                if (barEntries.get(i).getY() > averagePrice + averagePrice / 10.0f) {
                    entryColors.add(new GradientColor(activity.getColor(R.color.high_price_white), activity.getColor(R.color.high_price)));
                }   else {
                    entryColors.add(new GradientColor(activity.getColor(R.color.medium_price_white), activity.getColor(R.color.medium_price)));
                }
            }
        }
        // One gradient per bar, in the same order as barEntries, so each color lines up with its
        // hour.
        bds.colors = entryColors;

        bds.setDrawValues(false);
        bds.setHighlightEnabled(true);
        // Icons must be drawn for the current-hour marker set above to appear.
        bds.setDrawIcons(true);

        BarData data = new BarData(bds);

        chart.setData(data);
        chart.getLegend().enabled = false;
        chart.getDescription().enabled = false;
        // Zooming is off, both by scaling and by double tap. Highlights come only from taps, and a
        // tap is what shows the marker.
        chart.setScaleEnabled(false);
        chart.setHighlightPerTapEnabled(true);
        chart.setHighlightPerDragEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setExtraBottomOffset(10f);

        // A new PriceMarkerView is created on every update. It reads x as the hour, which matches
        // these bar positions.
        chart.setMarker(new PriceMarkerView(activity));

        // The average is drawn as a dashed line on the left axis: dash 10, gap 10, phase 0.
        LimitLine average = new LimitLine(averagePrice);
        average.enableDashedLine(10f, 10f, 0f);
        average.setLineWidth(0.9f);

        XAxis xAxis = chart.getXAxis();
        xAxis.position = 2;
        // The 24 hour strings label the axis, and HourAxisFormatter rounds each axis value to an
        // index into them.
        xAxis.valueFormatter = new HourAxisFormatter(hours); // formatter
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(-50f);

        YAxis yAxisRight = chart.getAxisRight();
        // Both y axes start at zero and use four labels with two decimals.
        yAxisRight.setAxisMinimum(0f);
        yAxisRight.setLabelCount(4);
        yAxisRight.valueFormatter = new DefaultAxisValueFormatter(2);
        yAxisRight.granularity = 25f;
        // An #AARRGGBB value: a light gray with partial alpha for the grid.
        yAxisRight.gridColor = Color.parseColor("#66DDDDDD");
        YAxis yAxisLeft = chart.getAxisLeft();
        yAxisLeft.setAxisMinimum(0f);
        yAxisLeft.setLabelCount(4);
        yAxisLeft.valueFormatter = new DefaultAxisValueFormatter(2); // formatter
        yAxisLeft.granularity = 25f;
        yAxisLeft.gridColor = Color.parseColor("#66DDDDDD");

        // Phones ask for 12 x labels and tablets for all 24.
        if (tabletMode == 0) {
            float labelsSize = 9f;
            // Labels
            xAxis.setLabelCount(12);
            xAxis.setTextSize(labelsSize);
            yAxisRight.setTextSize(labelsSize);
            yAxisLeft.setTextSize(labelsSize);
        } else {
            float labelsSize = 11f;
            // Labels
            xAxis.setLabelCount(24);
            xAxis.setTextSize(labelsSize);
            yAxisRight.setTextSize(labelsSize);
            yAxisLeft.setTextSize(labelsSize);
        }
        if (darkMode) {
            xAxis.textColor = (Color.WHITE);
            yAxisRight.textColor = (Color.WHITE);
            yAxisLeft.textColor = (Color.WHITE);
            // Average line
            average.color = (Color.WHITE);
            average.textColor = (Color.WHITE);
        } else {
            xAxis.textColor = (Color.BLACK);
            yAxisRight.textColor = (Color.BLACK);
            yAxisLeft.textColor = (Color.BLACK);
            // Average line
            average.color = (Color.BLACK);
            average.textColor = (Color.BLACK);
        }
        yAxisLeft.addLimitLine(average);
        // notifyDataSetChanged and then invalidate make the chart recompute from the new data and
        // redraw it.
        chart.notifyDataSetChanged();
        chart.invalidate();
        chart.calculateOffsets();

        // The adapter is rebuilt on each update, which is what lets the refresh code above find it
        // non-null.
        adapter = new CalculatorListAdapter(PvpcDayFragment.this, currentHour);
        pricesList.setAdapter(adapter);
        // FOCUS_AFTER_DESCENDANTS lets the spinners inside the rows take focus before the list
        // itself does.
        pricesList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        pricesList.setOnGroupExpandListener(new GroupExpandListener(0, PvpcDayFragment.this));
        pricesList.setOnGroupCollapseListener(new GroupCollapseListener(0, PvpcDayFragment.this));
        // This is the whole display width from system resources, not the list's own width, so the
        // group indicator is centered on the screen.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        // 20 dp in pixels, with +0.5 rounding to nearest. Example: density 2.0 and width 1080 give
        // indicator bounds 500..580.
        int extra = (int) (20 * activity.getResources().getDisplayMetrics().density + 0.5f);
        pricesList.setIndicatorBoundsRelative(width / 2 - extra, width / 2 + extra);

        // Posted after setAdapter, so the scroll to the current hour runs once this update has
        // finished on the main thread.
        new Handler(Looper.getMainLooper()).post(new ScrollToHourTask( PvpcDayFragment.this, currentHour, 1));
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Dismissing here means a dialog opened from this page does not stay on screen after the
        // page is left.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
