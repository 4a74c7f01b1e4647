/*
 * Loads three price series (min, mid, max), keeps the full series plus a trailing window of each,
 * and draws the chosen window as a filled line chart with a dashed average line. The data comes
 * either from dash-separated text read from a URL by loadPrices or from strings cached in
 * SharedPreferences under keys tied to the current day and price type. onCreateView binds the
 * views, sets the default 30-value window and a date picker limited to a fixed start day through
 * today, then either parses the cache and draws the mid series at once or hands off to
 * PriceLoader. loadPrices fills the shared public lists and averages and stores the averages in
 * prefs, and onResume and drawChart later read them for the checked radio button. The fields are
 * public because PriceLoader and the listener classes receive this fragment and work on it
 * directly.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.garsadex.pvpcapp.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Shows a window of three price series (min, mid, max) as a line chart, with per-series averages
 * and a month selector fed by monthlyAverages.
 */
public class PvpcEvolutionFragment extends Fragment {

    /**
     * Full parsed series. The *DayPrices lists hold only the shown window of each one.
     */
    public final ArrayList allPrices = new ArrayList<>();
    /**
     * Filled by loadPrices options 1 and 3 or from the cached wholeDprMin and wholeDprMax strings;
     * both paths only append, so onCreateView clears these lists before each fill.
     */
    public final ArrayList allMinPrices = new ArrayList<>();
    public final ArrayList allMaxPrices = new ArrayList<>();
    /**
     * The window lists are reassigned, not cleared: loadPrices gives each a fresh list, while the
     * cache path makes them subList views of the full series.
     */
    public List midDayPrices = new ArrayList<>();
    public List minDayPrices = new ArrayList<>();
    public List maxDayPrices = new ArrayList<>();
    /**
     * Holds one rounded average per input line of the mid series, starting from the last line, or
     * the cached mpr values; its size sets how many spinner entries exist.
     */
    public final ArrayList monthlyAverages = new ArrayList<>();
    public List selectedMonthlyAverages = new ArrayList<>();

    /**
     * These are averages over the shown window. loadPrices also stores them in prefs under the
     * dayRange keys.
     */
    public float midAverage = 0, minAverage = 0, maxAverage = 0, overallAverage = 0;

    /**
     * Assigned in onCreateView and written by loadPrices, so a load must not run before
     * onCreateView has set it.
     */
    public SharedPreferences prefs;
    /**
     * The hosting activity; onResume, drawChart and setupMonthSpinner take colours, drawables and
     * adapters from it, so they need onCreateView to have run first.
     */
    public AppCompatActivity context;
    /**
     * The window is taken from the end of a series. It starts periodDays + 1 values before the end
     * and stops periodOffset values before the end.
     */
    public int priceType, tabletMode, periodDays, periodOffset;
    /**
     * Read from the "dark" pref; it picks the axis, grid and limit-line colours and the spinner's
     * first-item layout.
     */
    public boolean darkTheme;
    /**
     * The current day as yyyy-MM-dd, part of every cache key, so a new day misses the cache and
     * triggers a fresh load.
     */
    public String todayDate;

    /**
     * These views are looked up in onCreateView and stay null until then; onResume and drawChart
     * use them without checks.
     */
    public TextView titleText, subtitleText, currentPriceText, averagePriceText;
    public LineChart lineChart;
    public BarChart barChart;
    public RadioButton lowRadio, mediumRadio, highRadio;
    public Button periodButton;

    /**
     * Built in onCreateView with a DateSelectionListener that receives this fragment.
     */
    public MaterialDatePicker calendarPicker;
    /**
     * Gets a ChartSelectionListener in onCreateView and its entries from setupMonthSpinner.
     */
    public Spinner monthSpinner;



    /** Enlazando con API **/
    public static void loadPrices(PvpcEvolutionFragment fragment, URL targetURL, int selectedOption)
    {
        // selectedOption picks the series: 1 min, 2 mid, 3 max. The input is prices separated by
        // "-". For option 2, each line is also averaged on its own into monthlyAverages.
        float sum = 0;

        // A failure while opening, reading or parsing stops the load at that point, and any list
        // already appended to keeps the values it got.
        try {

            // openStream does blocking network I/O, so this method has to run off the main thread;
            // the reader uses the platform default charset.
            BufferedReader in = new BufferedReader(new InputStreamReader(targetURL.openStream()));

            List allPrices;
            List allPricesAsStrings = new ArrayList<>();
            List dayPrices = new ArrayList<>();
            List dayPricesAsStrings;
            int i;
            String inputLine;

            StringBuilder wholeDpr = new StringBuilder();
            // Lines are appended with no separator between them. Option 2 also keeps each line
            // separately for the per-line averages.
            if (selectedOption == 2) {
                // readLine strips the line terminators, so no newline ever reaches the split
                // below.
                while ((inputLine = in.readLine()) != null) {
                    wholeDpr.append(inputLine);
                    allPricesAsStrings.add(inputLine);
                }
            } else while ((inputLine = in.readLine()) != null) {
                wholeDpr.append(inputLine);
            }

            in.close();

            // String.split drops trailing empty strings, so a final dash adds no value, but a
            // leading dash or two dashes in a row give an empty string that parseFloat rejects.
            allPrices = Arrays.asList(wholeDpr.toString().split("-"));

            // Parsed values are appended, never replacing earlier contents. Any option other than
            // 1 or 2 fills the max series.
            if (selectedOption == 1) for (i = 0; i < allPrices.size(); i++) fragment.allMinPrices.add(Float.parseFloat((String) allPrices.get(i)));
            else if (selectedOption == 2) for (i = 0; i < allPrices.size(); i++) fragment.allPrices.add(Float.parseFloat((String) allPrices.get(i)));
            else for (i = 0; i < allPrices.size(); i++) fragment.allMaxPrices.add(Float.parseFloat((String) allPrices.get(i)));

            // Example: 100 values, periodDays 29 and periodOffset 0 give indices 70 to 99, which
            // is 30 values. A periodOffset of 5 ends the window at 94 instead. With fewer than
            // periodDays + 1 values the start index is negative and copyOfRange throws.
            dayPricesAsStrings = Arrays.asList(Arrays.copyOfRange(allPrices.toArray(new String[]{}),
                    allPrices.size() - fragment.periodDays - 1, allPrices.size() - fragment.periodOffset));

            for (i = 0; i < dayPricesAsStrings.size(); i++) {
                // Each value goes into dayPrices and the running sum together; for example 0.10,
                // 0.20 and 0.30 give a sum of 0.6 and an average of 0.2.
                float price = Float.parseFloat((String) dayPricesAsStrings.get(i));
                dayPrices.add(price);
                sum += price;
            }

            // An empty window gives 0/0, which is NaN.
            float dailyAverage = sum / dayPricesAsStrings.size();

            // Only options 1 to 3 store the window and its average. onCreateView reads these prefs
            // keys back when it uses the cache.
            if (selectedOption == 1) {
                fragment.minDayPrices = dayPrices;
                fragment.minAverage = dailyAverage;
                // apply writes to disk in the background, but the in-memory prefs see the new
                // value at once, so a read in this process right after it already returns it.
                fragment.prefs.edit().putFloat("dayRangeMidMin", fragment.minAverage).apply();
            }
            else if (selectedOption == 2) {
                fragment.midDayPrices = dayPrices;
                fragment.midAverage = dailyAverage;
                fragment.prefs.edit().putFloat("dayRangeMid", fragment.midAverage).apply();

                // Walks the lines from last to first, so monthlyAverages starts with the last
                // line's average.
                for (i = allPricesAsStrings.size() - 1; i >= 0; i--){

                    // Each line is split on its own, so a line must hold complete dash-separated
                    // values; an empty line splits into one empty string and parseFloat throws.
                    String[] monthPrices = ((String) allPricesAsStrings.get(i)).split("-");

                    float total = 0;

                    for (String priceStr : monthPrices) {
                        total += Float.parseFloat(priceStr);
                    }

                    // A line with 0.10, 0.12 and 0.14 gives a total of 0.36 and an average near
                    // 0.12 before rounding.
                    float avgMonthPrice = total / monthPrices.length;

                    // Float.toString makes the rounding act on the printed decimal, not the binary
                    // value. For example, 0.123456 becomes 0.1235.
                    BigDecimal bdVal = new BigDecimal(Float.toString(avgMonthPrice));
                    // HALF_UP rounds a trailing 5 away from zero, so 0.12345 becomes 0.1235 while
                    // 0.12344 becomes 0.1234.
                    bdVal = bdVal.setScale(4, RoundingMode.HALF_UP);
                    // floatValue turns the result back into binary, so the stored value is the
                    // nearest float to the four-decimal number, not the exact decimal.
                    avgMonthPrice = bdVal.floatValue();

                    // Appended after whatever the list already holds; onCreateView clears it
                    // before a load, so the spinner positions start fresh.
                    fragment.monthlyAverages.add(avgMonthPrice);
                }

            }
            else if (selectedOption == 3) {
                fragment.maxDayPrices = dayPrices;
                fragment.maxAverage = dailyAverage;
                fragment.prefs.edit().putFloat("dayRangeMidMax", fragment.maxAverage).apply();
            }
        }
        catch (Exception e){
            // PriceLoader's catch turns this into a failed load.
            throw new RuntimeException(e);
        }
    }


    /**
     * Runs every time the fragment comes back to the foreground, after onCreateView on first show,
     * so the average text, accent colours and chart are rebuilt from the current radio state and
     * the stored averages.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // The checked radio picks the series, its average text, the accent colours and the
        // drawChart code (1 low, 2 medium, 3 high). If none is checked, the high branch runs.
        if (lowRadio.isChecked()){
            // Four decimals in the ENGLISH locale keep a dot as the separator whatever the device
            // locale, so 0.1 shows as "Media: 0.1000 €/kWh".
            String dprText = "Media: " + String.format(Locale.ENGLISH, "%.4f", minAverage) +
                    " €/kWh";
            currentPriceText.setText(dprText);

            // The title background and period button take the colour of the chosen price level,
            // here the low one.
            titleText.setBackgroundColor(context.getColor(R.color.low_price));
            periodButton.setBackground(context.getDrawable(R.drawable.effects_button_low));

            // Button drawables may be null, so each tint is guarded.
            if (lowRadio.getButtonDrawable() != null)
                lowRadio.getButtonDrawable().setColorFilter(context.getColor(R.color.low_price),
                        PorterDuff.Mode.SRC_IN);
            // The two unchosen radios are tinted dark gray so only the checked one carries the
            // accent colour.
            if (mediumRadio.getButtonDrawable() != null)
                mediumRadio.getButtonDrawable().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
            if (highRadio.getButtonDrawable() != null)
                highRadio.getButtonDrawable().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);

            drawChart(1);
        }
        else if (mediumRadio.isChecked()){
            String dprText = "Media: " + String.format(Locale.ENGLISH, "%.4f", midAverage) +
                    " €/kWh";
            currentPriceText.setText(dprText);

            // The medium branch uses blue_price and the plain effects_button drawable, unlike the
            // low and high variants.
            titleText.setBackgroundColor(context.getColor(R.color.blue_price));
            periodButton.setBackground(context.getDrawable(R.drawable.effects_button));

            if (lowRadio.getButtonDrawable() != null)
                lowRadio.getButtonDrawable().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
            if (mediumRadio.getButtonDrawable() != null)
                mediumRadio.getButtonDrawable().setColorFilter(context.getColor(R.color.blue_price),
                        PorterDuff.Mode.SRC_IN);
            if (highRadio.getButtonDrawable() != null)
                highRadio.getButtonDrawable().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);

            drawChart(2);
        }
        else {
            String dprText = "Media: " + String.format(Locale.ENGLISH, "%.4f", maxAverage) +
                    " €/kWh";
            currentPriceText.setText(dprText);

            titleText.setBackgroundColor(context.getColor(R.color.high_price));
            periodButton.setBackground(context.getDrawable(R.drawable.effects_button_high));

            if (lowRadio.getButtonDrawable() != null)
                lowRadio.getButtonDrawable().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
            if (mediumRadio.getButtonDrawable() != null)
                mediumRadio.getButtonDrawable().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
            if (highRadio.getButtonDrawable() != null)
                highRadio.getButtonDrawable().setColorFilter(context.getColor(R.color.high_price),
                        PorterDuff.Mode.SRC_IN);

            drawChart(3);
        }
    }


    /**
     * dataDisplayed 1 draws the min series, 3 the max series, and any other value the mid series.
     */
    public final void drawChart(int dataDisplayed) {
        // Each entry's x is its index in the window, so x runs from 0 to size minus 1 and matches
        // the positions in the labels list built below.
        ArrayList<Entry> entries = new ArrayList<>();
        List<Float> PVPCEntries;

        // Calculamos el máximo de la gráfica
        float chartMax = 0;
        // The top comes from the max series whatever is drawn, so switching series keeps one
        // vertical scale. An empty max list leaves it at 0.
        for (float price: (List<Float>) maxDayPrices) if (price > chartMax) chartMax = price;

        if (dataDisplayed != 1) {
            if (dataDisplayed != 3) {
                PVPCEntries = midDayPrices;
                for (int i = 0; i < PVPCEntries.size(); i++) {
                    entries.add(new Entry(i, PVPCEntries.get(i)));
                }
            } else {
                PVPCEntries = maxDayPrices;
                for (int i = 0; i < PVPCEntries.size(); i++) {
                    entries.add(new Entry(i, PVPCEntries.get(i)));
                }
            }
        } else {
            PVPCEntries = minDayPrices;
            for (int i = 0; i < PVPCEntries.size(); i++) {
                entries.add(new Entry(i, PVPCEntries.get(i)));
            }
        }
        // format1 builds the labels passed to the marker and the x axis, format the longer text
        // for the period button; both follow the device locale.
        SimpleDateFormat format1 = new SimpleDateFormat("EEEEEdd-MM-yy", Locale.getDefault());
        SimpleDateFormat format = new SimpleDateFormat("EEEE dd-MM-yyyy", Locale.getDefault());

        // The calendar starts at the current time; with periodDays 29, periodOffset 5 and 25 mid
        // values, the labels run from today minus 29 to today minus 5, matching the window's end.
        Calendar calendar = Calendar.getInstance();

        ArrayList<String> labels = new ArrayList<>();
        // Dates count back periodDays from today and step one day per mid price. That gives
        // midDayPrices.size() labels, at least one, even when min or max is drawn.
        calendar.add(Calendar.DAY_OF_MONTH, -periodDays);
        // The first label is today minus periodDays, 29 days back for the default window.
        labels.add(format1.format(calendar.getTime()));
        String label0text = format.format(calendar.getTime());
        // Runs size minus one times because the first label is already in the list; an empty mid
        // list skips the loop and leaves one label.
        for (int i = 0; i < midDayPrices.size() - 1; i++){
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            labels.add(format1.format(calendar.getTime()));
        }

        // Only the first letter is upper-cased. The formatted date is never empty here.
        label0text = label0text.substring(0,1).toUpperCase() + label0text.substring(1);
        // The range ends on the last label's day. With 30 mid prices and periodDays 29, that is
        // today.
        String label1text = format.format(calendar.getTime());
        label1text = label1text.substring(0,1).toUpperCase() + label1text.substring(1);
        // The period button shows the first and last label days in full form, joined by " - ".
        String dpbText = label0text + " - " + label1text;
        periodButton.setText(dpbText);

        // The line colour is a fixed dark gray for every series; only the fill drawable chosen
        // below changes with the series.
        LineDataSet dataSet = new LineDataSet(entries);
        dataSet.setDrawCircles(false);
        dataSet.setColor(context.getColor(R.color.dark_gray));
        // The fill drawable is picked by the same dataDisplayed branches as the entries, so the
        // area colour matches the drawn series.
        dataSet.setDrawFilled(true);
        if (dataDisplayed != 1) {
            if (dataDisplayed != 3) {
                dataSet.setFillDrawable(context.getDrawable(R.drawable.fill_chart2));
            } else {
                dataSet.setFillDrawable(context.getDrawable(R.drawable.fill_chart3));
            }
        } else {
            dataSet.setFillDrawable(context.getDrawable(R.drawable.fill_chart1));
        }
        dataSet.setDrawValues(false);
        dataSet.setLineWidth(ChartUtils.convertDpToPixel(0f));

        // New data replaces the chart's previous data on every call, so switching series draws one
        // line, not several.
        lineChart.setData(new LineData(dataSet));
        lineChart.getLegend().enabled = false;
        lineChart.getDescription().enabled = false;
        // These options are set on every call, so each redraw ends with the same interaction
        // rules: a tap highlights a point, while dragging, scaling and double-tap zoom are off.
        lineChart.setScaleEnabled(false);
        lineChart.setHighlightPerTapEnabled(true);
        lineChart.setHighlightPerDragEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setExtraBottomOffset(5f);

        // The marker and the x axis formatter receive the same labels list, indexed like the
        // entries.
        lineChart.setMarker(new LabelMarkerView(context, labels));

        // Built from the average of the same series chosen above, so the two branch sets must stay
        // in step.
        LimitLine dprLimit;
        if (dataDisplayed != 1) {
            if (dataDisplayed != 3) {
                dprLimit = new LimitLine(midAverage);
            } else {
                dprLimit = new LimitLine(maxAverage);
            }
        } else {
            dprLimit = new LimitLine(minAverage);
        }
        dprLimit.enableDashedLine(10f, 10f, 0f);
        dprLimit.setLineWidth(1f);

        XAxis xAxis = lineChart.getXAxis();
        // Forcing two labels shows only the two ends of the window, and avoidFirstLastClipping
        // keeps those end labels inside the chart.
        xAxis.setLabelCount(2, true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setYOffset(ChartUtils.convertDpToPixel(10f));
        xAxis.position = 2;
        xAxis.valueFormatter = new HourAxisFormatter(labels);
        xAxis.setDrawGridLines(false);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setAxisMinimum(0f);
        rightAxis.setLabelCount(6);
        rightAxis.granularity = 10f;
        // Adds 0.04 of headroom above the largest max price, so 0.25 gives a top of 0.29. Both y
        // axes get the same bounds, so their grid lines agree.
        rightAxis.setAxisMaximum(chartMax + 0.04f);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setLabelCount(6);
        leftAxis.granularity = 10f;
        // Clearing first stops repeated drawChart calls from stacking average lines; exactly one
        // limit line is added back below.
        leftAxis.limitLines.clear();
        leftAxis.setAxisMaximum(chartMax + 0.04f);

        // tabletMode comes from the isTablet resource. 0 selects the smaller text sizes.
        if (tabletMode == 0) {
            xAxis.setTextSize(13f);
            rightAxis.setTextSize(10f);
            leftAxis.setTextSize(10f);
        }
        else {
            xAxis.setTextSize(14f);
            rightAxis.setTextSize(12f);
            leftAxis.setTextSize(12f);
        }

        // The dark theme uses white text and lines and the light theme black, so the axes stay
        // readable on either background.
        if (darkTheme) {
            xAxis.textColor = Color.WHITE;
            rightAxis.textColor = Color.WHITE;
            leftAxis.textColor = Color.WHITE;
            dprLimit.color = Color.WHITE;
            leftAxis.gridColor = Color.parseColor("#22FFFFFF");
            rightAxis.gridColor = Color.parseColor("#22FFFFFF");
        }
        else {
            xAxis.textColor = Color.BLACK;
            rightAxis.textColor = Color.BLACK;
            leftAxis.textColor = Color.BLACK;
            dprLimit.color = Color.BLACK;
            leftAxis.gridColor = Color.parseColor("#22000000");
            rightAxis.gridColor = Color.parseColor("#22000000");
        }

        // The average reference is attached only to the left axis.
        leftAxis.addLimitLine(dprLimit);

        // notifyDataSetChanged makes the chart recompute after the data and axis changes, and
        // invalidate then asks for a redraw; the chart object is reused across calls, so both run
        // every time.
        lineChart.notifyDataSetChanged();

        lineChart.invalidate();
    }

    /**
     * Called on the cache path once monthlyAverages is filled, since the number of entries comes
     * straight from that list.
     */
    public final void setupMonthSpinner(){
        // With 12 averages the entries run from "1 meses" to "12 meses".
        ArrayList<String> monthValues = new ArrayList<>();
        // One entry per monthly average, labelled from "1 meses" upward.
        for (int i = 0; i < monthlyAverages.size(); i++) monthValues.add(i+1 + " meses");

        ArrayAdapter adapter;
        // The closed spinner's layout follows the theme, while the drop-down rows use spinner_item
        // in both themes.
        if (!darkTheme)
            adapter = new ArrayAdapter<>(context, R.layout.spinner_first_item3, monthValues);
        else
            adapter = new ArrayAdapter<>(context, R.layout.spinner_first_item3_dark, monthValues);

        adapter.setDropDownViewResource(R.layout.spinner_item);

        monthSpinner.setAdapter(adapter);
        // Position 11 is the twelfth entry, so this expects at least 12 monthly averages. false
        // turns off the selection animation.
        monthSpinner.setSelection(11, false);
    }

    /**
     * Builds the screen each time a view is created: reads prefs, binds views, sets the window and
     * date picker, fills the series from cache or a fresh load, then wires the radios and button.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState)
    {
        onCreate(savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View Fragment2RootView = inflater.inflate(R.layout.fragment2_main, container, false);

        // prefs is set only when a host is present, yet the cache read below uses it unchecked. A
        // host must therefore be attached here.
        context = requireActivity();
        if (context != null) {
            prefs = requireActivity().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
            // priceType defaults to 1 and is part of each cache key, so each type keeps its own
            // cached series.
            priceType = prefs.getInt("type", 1);
            darkTheme = prefs.getBoolean("dark", false);
        }

        titleText = Fragment2RootView.findViewById(R.id.text1);
        subtitleText = Fragment2RootView.findViewById(R.id.text2);
        currentPriceText = Fragment2RootView.findViewById(R.id.text11);
        averagePriceText = Fragment2RootView.findViewById(R.id.text21);
        lineChart = Fragment2RootView.findViewById(R.id.lineChart);
        barChart = Fragment2RootView.findViewById(R.id.barChart);
        lowRadio = Fragment2RootView.findViewById(R.id.low);
        mediumRadio = Fragment2RootView.findViewById(R.id.med);
        highRadio = Fragment2RootView.findViewById(R.id.high);
        periodButton = Fragment2RootView.findViewById(R.id.dpButton);
        monthSpinner = Fragment2RootView.findViewById(R.id.spinnerButton);

        lineChart.setNoDataText(getString(R.string.no_data_chart));
        barChart.setNoDataText(getString(R.string.no_data_chart));

        // Must be read before the size branch below and before drawChart, which picks text sizes
        // from it.
        tabletMode = getResources().getInteger(R.integer.isTablet);

        // Default window is 30 values ending at the newest one.
        periodDays = 29;
        periodOffset = 0;

        // Only the tablet case resizes: 260 dp becomes 520 px at density 2.0 for both charts, and
        // the two price texts grow to 15 sp.
        if (tabletMode == 1) {
            lineChart.getLayoutParams().height = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 260, getResources().getDisplayMetrics()
            );
            barChart.getLayoutParams().height = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 260, getResources().getDisplayMetrics()
            );
            currentPriceText.setTextSize(15f);
            averagePriceText.setTextSize(15f);
        }

        SimpleDateFormat fDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        this.todayDate = fDate.format(cal.getTime());

        Date minDate = null;
        try {
            // The earliest pickable day is parsed with the same yyyy-MM-dd pattern used for
            // todayDate.
            minDate = fDate.parse("2021-06-01");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Fails fast here if the fixed lower bound did not parse.
        Objects.requireNonNull(minDate);
        // cal now holds that day at local midnight, and its millis become the minimum validator's
        // bound.
        cal.setTime(minDate);

        DatePickerBuilder pickerBuilder = new DatePickerBuilder(new DateValidator()); // Create the builder

        ConstraintsBuilder constraintsBuilder = new ConstraintsBuilder();
        MinValidator dateValidatorMin = new MinValidator(cal.getTimeInMillis());

        // The validator's upper bound comes from CalendarUtils.todayCalendar, while setEnd below
        // uses the current instant.
        MaxValidator dateValidatorMax = new MaxValidator(CalendarUtils.todayCalendar().getTimeInMillis());

        pickerBuilder.setTheme(R.style.MaterialCalendarTheme);

        ArrayList dateValidators = new ArrayList<>();
        // Both bounds go into one validator list.
        dateValidators.add(dateValidatorMin);
        dateValidators.add(dateValidatorMax);

        // allOf combines both bounds, so a day passes only when both validators accept it.
        constraintsBuilder.setValidator(CompositeValidator.allOf(dateValidators));

        // Setting year, month and day keeps cal's time fields, which are midnight from minDate, so
        // the range start matches the minimum validator's bound.
        cal.set(2021, Calendar.JUNE, 1);
        constraintsBuilder.setStart(cal.getTimeInMillis());

        // The upper bound of the range is the current moment.
        constraintsBuilder.setEnd(System.currentTimeMillis());

        pickerBuilder.setCalendarConstraints(constraintsBuilder.build());
        this.calendarPicker = pickerBuilder.build();

        // Both listeners get code 0 and this fragment, through whose public fields they act.
        calendarPicker.addOnPositiveButtonClickListener(new DateSelectionListener(0, this));
        monthSpinner.setOnItemSelectedListener(new ChartSelectionListener(0, this));

        // Call up remote data and show them, into lists emptied of an earlier view's series
        allPrices.clear(); allMinPrices.clear(); allMaxPrices.clear(); monthlyAverages.clear();
        // Fresh lists detach the window fields from the full lists before those lists are
        // refilled.
        midDayPrices = new ArrayList<>(); minDayPrices = new ArrayList<>(); maxDayPrices = new ArrayList<>();
        // A missing key returns the "1" sentinel tested below; every key joins a name, todayDate
        // and priceType, such as wholeDpr-<today>-1.
        String wholeDpr = prefs.getString("wholeDpr-" + todayDate + "-" + priceType, "1");
        String wholeDprMin = prefs.getString("wholeDprMin-" + todayDate + "-" + priceType, "1");
        String wholeDprMax = prefs.getString("wholeDprMax-" + todayDate + "-" + priceType, "1");
        String mpr = prefs.getString("mpr-" + todayDate + "-" + priceType, "1");

        // The cache is used only when all four entries exist and are non-empty. Otherwise
        // PriceLoader runs.
        if (!wholeDpr.equals("1") && !wholeDprMin.equals("1") && !wholeDprMax.equals("1")
                && !mpr.equals("1")
                && !wholeDpr.isEmpty() && !wholeDprMin.isEmpty()
                && !wholeDprMax.isEmpty() && !mpr.isEmpty())
        {

            // Each cached string is split and parsed straight into its full series; a malformed
            // number throws here, outside any try.
            String[] allFloatPricesStr = wholeDpr.split("-");
            for (String allFloatPriceStr : allFloatPricesStr)
                allPrices.add(Float.parseFloat(allFloatPriceStr));

            String[] allFloatPricesStrMin = wholeDprMin.split("-");
            for (String allFloatPriceStrMin : allFloatPricesStrMin)
                allMinPrices.add(Float.parseFloat(allFloatPriceStrMin));

            String[] allFloatPricesStrMax = wholeDprMax.split("-");
            for (String allFloatPriceStrMax : allFloatPricesStrMax)
                allMaxPrices.add(Float.parseFloat(allFloatPriceStrMax));

            // mpr fills monthlyAverages directly, with no rounding done here, in the order the
            // string holds them.
            for (String s : mpr.split("-")) monthlyAverages.add(Float.parseFloat(s));

            // subList gives views backed by the full lists, so appending to those lists later
            // makes these views fail on use. These are the same bounds as in loadPrices, but a
            // short series throws here uncaught.
            midDayPrices = allPrices.subList(allPrices.size() - periodDays - 1, allPrices.size() -
                    periodOffset);
            minDayPrices = allMinPrices.subList(allMinPrices.size() - periodDays - 1,
                    allMinPrices.size() - periodOffset);
            maxDayPrices = allMaxPrices.subList(allMaxPrices.size() - periodDays - 1,
                    allMaxPrices.size() - periodOffset);
            // These averages come from the last stored load, not from the cached series, and are
            // not keyed by date.
            midAverage = prefs.getFloat("dayRangeMid", 0);
            minAverage = prefs.getFloat("dayRangeMidMin", 0);
            maxAverage = prefs.getFloat("dayRangeMidMax", 0);

            String dprText = "Media: " + String.format(Locale.ENGLISH, "%.4f", overallAverage) +
                    " €/kWh";

            averagePriceText.setText(dprText);

            // Same choice of average as onResume, which runs after onCreateView and sets this text
            // again.
            if (lowRadio.isChecked()) {
                dprText = "Media: " + String.format(Locale.ENGLISH, "%.4f", minAverage) +
                        " €/kWh";
            }
            else if (mediumRadio.isChecked()) {
                dprText = "Media: " + String.format(Locale.ENGLISH, "%.4f", midAverage) +
                        " €/kWh";
            }
            else {
                dprText = "Media: " + String.format(Locale.ENGLISH, "%.4f", maxAverage) +
                        " €/kWh";
            }

            currentPriceText.setText(dprText);

            // The title counts the mid window, for example "EVOLUCIÓN 30 DÍAS".
            dprText = "EVOLUCIÓN " + midDayPrices.size() + " DÍAS";

            titleText.setText(dprText);

            // Draws the mid series, matching the medium radio that is checked below.
            drawChart(2);

            setupMonthSpinner();
        }
        else new PriceLoader(0, this).execute();
        // This runs after the branch above, so the cached-path text uses whichever radio the
        // layout checks first.
        mediumRadio.setChecked(true);

        // Listener codes: 0 low, 1 medium, 2 high, 3 the period button.
        lowRadio.setOnClickListener(new PriceLevelClickListener(this, 0));
        // All three radios and the period button share one listener class and are told apart by
        // the code passed with this fragment.
        mediumRadio.setOnClickListener(new PriceLevelClickListener(this, 1));
        highRadio.setOnClickListener(new PriceLevelClickListener(this, 2));
        periodButton.setOnClickListener(new PriceLevelClickListener(this, 3));

        // The fragment manager attaches this view; onResume then styles it for the checked radio,
        // medium after the setChecked call above.
        return Fragment2RootView;
    }

}
