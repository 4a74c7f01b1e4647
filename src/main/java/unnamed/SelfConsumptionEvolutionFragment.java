/*
 * Shows a filled line chart of one daily price series over a window of recent days, with the
 * window's mean as a dashed line and a spinner of monthly averages. onCreateView wires the views
 * and date picker, then either parses the four cached '_'-joined strings or starts PriceLoader,
 * which calls loadData once per series away from the main thread. Both paths fill the full lists
 * first and then the window lists and means, which updateChart draws. onStart reads the checked
 * radio button and redraws the matching series with its colours.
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
 * Shows one of three daily price series (1 minimum, 2 average, 3 maximum) for a window of recent
 * days, plus monthly averages. Data is cached in preferences under keys that include today's date,
 * so the cache misses on each new day and the data is loaded again.
 */
public class SelfConsumptionEvolutionFragment extends Fragment {
    public TextView headerText;
    public TextView subtitleText;
    public TextView priceText;
    public TextView averageText;
    public LineChart lineChart;
    public BarChart barChart;
    public RadioButton lowRadio;
    public RadioButton mediumRadio;
    public RadioButton highRadio;
    public Button dateButton;
    public MaterialDatePicker datePicker;
    public Spinner monthSpinner;
    /**
     * Full series in the order received, one value per day. They are final and cleared in
     * onCreateView rather than replaced, so any subList window over them must be taken again after
     * a clear.
     */
    public final ArrayList<Float> priceValues = new ArrayList<>();
    public final ArrayList<Float> minPriceValues = new ArrayList<>();
    public final ArrayList<Float> maxPriceValues = new ArrayList<>();
    /**
     * Window lists that updateChart draws. On a cache hit they are subList views over the full
     * lists; after loadData they are separate lists holding the window's values.
     */
    public List<Float> dayPrices = new ArrayList<>();
    public List<Float> dayMinPrices = new ArrayList<>();
    public List<Float> dayMaxPrices = new ArrayList<>();
    /**
     * One rounded average per response line, filled in reverse line order by loadData or straight
     * from the cache string.
     */
    public final ArrayList<Float> monthlyAverages = new ArrayList<>();
    public List<Float> selectedMonthlyAverages = new ArrayList<>();
    /**
     * Means of the current window for each series, shown in priceText and drawn as the dashed
     * limit line.
     */
    public float averagePrice = 0;
    public float minAveragePrice = 0;
    public float maxAveragePrice = 0;
    public float currentAverage = 0;
    /**
     * Read from the isTablet integer resource; 1 enlarges the charts and the price texts.
     */
    public int isTablet;
    /**
     * daysBack sets how far before the newest value the window starts, and daysOffset sets how
     * many newest values it leaves out. Both shape the subList and copyOfRange bounds.
     */
    public int daysOffset, daysBack;
    public boolean darkTheme;
    public SharedPreferences prefs;
    public AppCompatActivity activity;
    /**
     * Today's date as yyyy-MM-dd, appended to every cached series key.
     */
    public String today;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.fragment2_main, container, false);
        // prefs and darkTheme are set here because the cache reads and adapter choices below
        // depend on them.
        if ((activity = requireActivity()) != null) {
            prefs = requireActivity().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
            darkTheme = prefs.getBoolean("dark", false);
        }

        headerText = view.findViewById(R.id.text1);
        subtitleText = view.findViewById(R.id.text2);
        priceText = view.findViewById(R.id.text11);
        averageText = view.findViewById(R.id.text21);
        lineChart = view.findViewById(R.id.lineChart);
        barChart = view.findViewById(R.id.barChart);
        lowRadio = view.findViewById(R.id.low);
        mediumRadio = view.findViewById(R.id.med);
        highRadio = view.findViewById(R.id.high);
        dateButton = view.findViewById(R.id.dpButton);
        monthSpinner = view.findViewById(R.id.spinnerButton);
        lineChart.setNoDataText(getString(R.string.no_data_chart));
        barChart.setNoDataText(getString(R.string.no_data_chart));

        int pad = 3;
        // daysOffset and daysBack are reset on each view creation, so the window always starts at
        // its default size here.
        isTablet = getResources().getInteger(R.integer.isTablet);
        daysOffset = 0;
        // With pad = 3 this is 29, so the window is daysBack + 1 - daysOffset = 30 values, ending
        // with the newest value when daysOffset is 0.
        daysBack = pad * 10 - 1;
        // Tablets get charts 260 dp tall, converted to pixels for the screen density and written
        // into each chart's existing layout params, plus larger price and average text.
        if (isTablet == 1) {
            View view_line = lineChart;
            ViewGroup.LayoutParams layout = view_line.getLayoutParams();
            int valueInPix = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 260,
                    getResources().getDisplayMetrics());
            layout.height = valueInPix;
            view_line = barChart;
            layout = view_line.getLayoutParams();
            valueInPix = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 260,
                    getResources().getDisplayMetrics());
            layout.height = valueInPix;
            priceText.setTextSize(15);
            averageText.setTextSize(15);
        }
        // The same format builds today's key suffix and parses the first date the picker allows.
        SimpleDateFormat MyFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        today = MyFormat.format(calendar.getTime());
        Date minDate = null;
        try {
            minDate = MyFormat.parse("2021-06-01");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The literal is fixed, so a failed parse fails here instead of later inside setTime.
        Objects.requireNonNull(minDate);
        calendar.setTime(minDate);
        // The picker accepts days from 1 June 2021 up to today. A minimum and a maximum validator
        // are combined through CompositeValidator.allOf, and the constraints' start and end are
        // set to the same range.
        DatePickerBuilder builder = new DatePickerBuilder(new DateValidator());
        ConstraintsBuilder constraintsBuilder = new ConstraintsBuilder();
        MinValidator dateValidatorMin = new MinValidator(calendar.getTimeInMillis());
        MaxValidator dateValidatorMax = new MaxValidator(CalendarUtils.todayCalendar().getTimeInMillis());
        builder.setTheme(R.style.MaterialCalendarTheme);
        ArrayList listValidators =
                new ArrayList<>();
        listValidators.add(dateValidatorMin);
        listValidators.add(dateValidatorMax);
        constraintsBuilder.setValidator(CompositeValidator.allOf(listValidators));
        // This sets 1 June 2021, the validator's first day.
        calendar.set(2021, Calendar.JUNE, 1);
        constraintsBuilder.setStart(calendar.getTimeInMillis());
        constraintsBuilder.setEnd(System.currentTimeMillis());
        builder.setCalendarConstraints(constraintsBuilder.build());
        datePicker = builder.build();
        // Both listeners are attached before any data exists; setupMonthSpinner fills and selects
        // the spinner later.
        datePicker.addOnPositiveButtonClickListener(new DateSelectionListener(1, this));
        monthSpinner.setOnItemSelectedListener(new ChartSelectionListener(1, this));

        // "1" is the default for a missing key. Missing or empty strings for any of the four
        // series send the fragment to the loader instead of the cache. Either fills lists emptied
        // of an earlier view's series.
        priceValues.clear();
        minPriceValues.clear();
        maxPriceValues.clear();
        monthlyAverages.clear();
        // The windows get fresh lists too, so none of them stays a subList of a full list that was
        // just cleared.
        dayPrices = new ArrayList<>();
        dayMinPrices = new ArrayList<>();
        dayMaxPrices = new ArrayList<>();
        String wholeApr = prefs.getString("wholeDprA-" + today, "1");
        String wholeAprMin =
                prefs.getString("wholeDprMinA-" + today, "1");
        String wholeAprMax =
                prefs.getString("wholeDprMaxA-" + today, "1");
        String monthlyPr = prefs.getString("mprA-" + today, "1");
        if (wholeApr.equals("1") || wholeAprMin.equals("1") || wholeAprMax.equals("1") || monthlyPr.equals("1")
                || wholeApr.isEmpty() || wholeAprMin.isEmpty() || wholeAprMax.isEmpty() || monthlyPr.isEmpty()) {
            // Nothing is parsed or drawn in this branch, so the charts keep their no-data text for
            // now.
            new PriceLoader(1, this).execute();
        } else {
            // Each cached string holds a whole series joined by '_', parsed token by token into
            // the full lists.
            String[] splited = wholeApr.split("_");
            for (String s : splited) {
                priceValues.add(Float.parseFloat(s));
            }
            splited = wholeAprMin.split("_");
            for (String s : splited) {
                minPriceValues.add(Float.parseFloat(s));
            }
            splited = wholeAprMax.split("_");
            for (String s : splited) {
                maxPriceValues.add(Float.parseFloat(s));
            }
            splited = monthlyPr.split("_");
            for (String s : splited) {
                monthlyAverages.add(Float.parseFloat(s));
            }
            // The window is a subList view of the full list and needs at least daysBack + 1
            // values. Example: 400 values, daysBack 29 and daysOffset 0 give subList(370, 400),
            // which holds 30 entries.
            dayPrices = priceValues.subList(priceValues.size() - daysBack - 1, priceValues.size() - daysOffset);
            // The bounds for all three windows come from priceValues' size, so the three series
            // line up only when they have the same length.
            dayMinPrices = minPriceValues.subList(priceValues.size() - daysBack - 1, priceValues.size() - daysOffset);
            dayMaxPrices = maxPriceValues.subList(priceValues.size() - daysBack - 1, priceValues.size() - daysOffset);
            // These averages are stored under undated keys by loadData. They are only read here,
            // once the dated series strings are present.
            averagePrice = prefs.getFloat("dayRangeMidA", 0);
            minAveragePrice = prefs.getFloat("dayRangeMidMinA", 0);
            maxAveragePrice = prefs.getFloat("dayRangeMidMaxA", 0);
            String averageValueText = "Media: " + String.format(Locale.ENGLISH, "%.4f", currentAverage) +
                    " \u20ac/kWh";
            averageText.setText(averageValueText);
            // If neither low nor medium is checked, the maximum mean is shown.
            if (lowRadio.isChecked()) {
                averageValueText = "Media: " + String.format(Locale.ENGLISH, "%.4f", minAveragePrice) +
                        " \u20ac/kWh";
            } else if (mediumRadio.isChecked()) {
                averageValueText = "Media: " + String.format(Locale.ENGLISH, "%.4f", averagePrice) +
                        " \u20ac/kWh";
            } else {
                averageValueText = "Media: " + String.format(Locale.ENGLISH, "%.4f", maxAveragePrice) +
                        " \u20ac/kWh";
            }
            priceText.setText(averageValueText);
            // With the default bounds this reads "EVOLUCIÓN 30 DÍAS".
            String titleString = "EVOLUCI\u00d3N " + dayPrices.size() + " D\u00cdAS";
            headerText.setText(titleString);
            updateChart(2);
            // The month spinner is filled only on a cache hit; on the loader path it stays empty
            // here.
            setupMonthSpinner();
        }
        // The radio state is set only after the cached branch above has already read it. onStart
        // reads it again and redraws, so the average series is shown first.
        mediumRadio.setChecked(true);
        // Indices 0 to 2 go with the low, medium and high radios, and 3 with the date button.
        // ButtonClickListener decides what each one does.
        lowRadio.setOnClickListener(new ButtonClickListener(this, 0));
        mediumRadio.setOnClickListener(new ButtonClickListener(this, 1));
        highRadio.setOnClickListener(new ButtonClickListener(this, 2));
        dateButton.setOnClickListener(new ButtonClickListener(this, 3));
        return view;
    }

    /**
     * Adds one entry per monthly average, labelled from "1 meses" upwards. Entry 0 is the month
     * built from the last line of the loaded body.
     */
    public final void setupMonthSpinner() {
        // Example: 14 monthly averages give labels "1 meses" to "14 meses"; with none, the label
        // list is empty.
        ArrayList<String> monthsList = new ArrayList<>();
        for (int i = 0; i < monthlyAverages.size(); i++) {
            monthsList.add((i + 1) + " meses");
        }
        ArrayAdapter<String> monthsAdapter;
        // Only the closed-spinner layout follows the theme; the drop-down rows use spinner_item in
        // both themes.
        if (!darkTheme) {
            monthsAdapter = new ArrayAdapter<>(activity, R.layout.spinner_first_item3, monthsList);
        } else {
            monthsAdapter = new ArrayAdapter<>(activity, R.layout.spinner_first_item3_dark, monthsList);
        }
        monthsAdapter.setDropDownViewResource(R.layout.spinner_item);
        monthSpinner.setAdapter(monthsAdapter);
        // Position 11 is the "12 meses" entry, so at least 12 monthly averages are needed for it
        // to exist. The false argument only turns off the animation.
        monthSpinner.setSelection(11, false);
    }

    /**
     * Redraws the line chart for priceDay 1 (minimum), 2 (average) or 3 (maximum). Any other value
     * falls back to the average series.
     */
    public final void updateChart(int priceDay) {
        // priceList holds the drawn points, and baseList holds a zero line of the same length that
        // only bounds the fill.
        ArrayList<Entry> priceList = new ArrayList<>();
        ArrayList<Entry> baseList = new ArrayList<>();
        // Both extremes start at 0. chartMin only drops below zero when a minimum price is
        // negative, and chartMax is never below 0. Both come from the min and max lists whatever
        // series is drawn, so all three series share one vertical scale.
        float chartMin = 0, chartMax = 0;
        for (float priceEntry : dayMinPrices) {
            // Example: minima of 0.05, -0.01 and 0.03 leave chartMin at -0.01, while all-positive
            // minima leave it at 0.
            if (priceEntry < chartMin) {
                chartMin = priceEntry;
            }
        }
        for (float priceEntry : dayMaxPrices) {
            if (priceEntry > chartMax) {
                chartMax = priceEntry;
            }
        }
        // x is the position inside the window, from 0 to size - 1, and the labels below are built
        // in the same order. case 2 and default share one body, so any unknown code draws the
        // average series.
        switch (priceDay) {
            case 1:
                for (int i = 0; i < dayMinPrices.size(); i++) {
                    priceList.add(new Entry(i, dayMinPrices.get(i)));
                    baseList.add(new Entry(i, 0));
                }
                break;
            case 2:
            default:
                for (int i = 0; i < dayPrices.size(); i++) {
                    priceList.add(new Entry(i, dayPrices.get(i)));
                    baseList.add(new Entry(i, 0));
                }
                break;
            case 3:
                for (int i = 0; i < dayMaxPrices.size(); i++) {
                    priceList.add(new Entry(i, dayMaxPrices.get(i)));
                    baseList.add(new Entry(i, 0));
                }
                break;
        }
        // The short form labels the axis and the marker; the long form is used only for the first
        // and last days on the date button.
        SimpleDateFormat shortFormat = new SimpleDateFormat("EEEEEdd-MM-yy  ", Locale.getDefault());
        SimpleDateFormat longFormat = new SimpleDateFormat("EEEE dd-MM-yyyy", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        ArrayList<String> listLabels = new ArrayList<>();
        // Labels start daysBack days before today and step one day per value. With 30 values they
        // run from today minus 29 days to today. There is always one label per dayPrices entry,
        // even when another series is drawn.
        calendar.add(Calendar.DATE, -daysBack);
        listLabels.add(shortFormat.format(calendar.getTime()));
        String cal1 = longFormat.format(calendar.getTime());
        // For 30 values the loop adds 29 more days, so the calendar ends on today and cal2 reads
        // that day.
        for (int i = 0; i < dayPrices.size() - 1; i++) {
            calendar.add(Calendar.DATE, 1);
            listLabels.add(shortFormat.format(calendar.getTime()));
        }
        String cal2 = longFormat.format(calendar.getTime());
        // Capitalises the first letter of both long dates and joins them into the range shown on
        // the date button.
        cal1 = cal1.substring(0, 1).toUpperCase() + cal1.substring(1) +
                " - " + cal2.substring(0, 1).toUpperCase() + cal2.substring(1);
        dateButton.setText(cal1);
        // lineDataSet2 is never put into the chart data. It exists only for the fill formatter
        // below, so its own fill is never drawn.
        LineDataSet lineDataSet1 = new LineDataSet(priceList);
        lineDataSet1.setDrawValues(false);
        lineDataSet1.setColor(activity.getColor(R.color.dark_gray));
        lineDataSet1.setDrawFilled(true);
        LineDataSet lineDataSet2 = new LineDataSet(baseList);
        lineDataSet2.setDrawValues(false);
        lineDataSet2.setColor(activity.getColor(R.color.dark_gray));
        lineDataSet2.setDrawFilled(true);
        switch (priceDay) {
            case 1:
                lineDataSet1.setFillDrawable(activity.getDrawable(R.drawable.fill_chart3));
                break;
            case 2:
            default:
                lineDataSet1.setFillDrawable(activity.getDrawable(R.drawable.fill_chart2));
                break;
            case 3:
                lineDataSet1.setFillDrawable(activity.getDrawable(R.drawable.fill_chart1));
                break;
        }
        // The area is filled down to the zero line of the second data set
        lineDataSet1.setFillFormatter(new BaselineFillFormatter(lineDataSet2));
        FillLineRenderer renderer = new FillLineRenderer(lineChart, lineChart.getAnimator(),
                lineChart.getViewPortHandler());
        // A new renderer replaces the previous one on every redraw.
        lineChart.setRenderer(renderer);
        lineDataSet1.setDrawCircles(false);
        lineDataSet1.setLineWidth(ChartUtils.convertDpToPixel(0));
        lineChart.setData(new LineData(lineDataSet1));
        // Tapping a point highlights it and shows the marker, while drag highlighting, pinch
        // scaling and double-tap zoom stay off.
        lineChart.getLegend().enabled = false;
        lineChart.getDescription().enabled = false;
        lineChart.setScaleEnabled(false);
        lineChart.setHighlightPerTapEnabled(true);
        lineChart.setHighlightPerDragEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setExtraBottomOffset(5);
        // The marker gets the same label list as the x-axis formatter below.
        lineChart.setMarker(new LabelMarkerView(activity, listLabels));
        LimitLine ll1;
        // The dashed line takes the mean of the drawn series, with the same fallback to the
        // average as the switches above.
        switch (priceDay) {
            case 1:
                ll1 = new LimitLine(minAveragePrice);
                break;
            case 2:
            default:
                ll1 = new LimitLine(averagePrice);
                break;
            case 3:
                ll1 = new LimitLine(maxAveragePrice);
                break;
        }
        ll1.enableDashedLine(10f, 10f, 0f);
        ll1.setLineWidth(1f);
        XAxis xAxis = lineChart.getXAxis();
        // Forcing exactly two labels puts them at the window's first and last days, and avoiding
        // clipping keeps both inside the chart.
        xAxis.setLabelCount(2, true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setYOffset(ChartUtils.convertDpToPixel(10));
        xAxis.position = 2;
        xAxis.valueFormatter = new HourAxisFormatter(listLabels);
        xAxis.setDrawGridLines(false);
        YAxis rightAxis = lineChart.getAxisRight();
        // Both axes share the same range, so their labels match. The minimum only moves below 0 in
        // the negative-price block further down.
        rightAxis.setAxisMinimum(0f);
        rightAxis.setLabelCount(6);
        rightAxis.granularity = 10;
        // The top of the axis sits 0.01 above the highest maximum price so the peak is not drawn
        // on the edge. Example: a peak of 0.2834 gives an axis maximum of 0.2934.
        rightAxis.setAxisMaximum(chartMax + 0.01f);
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setLabelCount(6);
        leftAxis.granularity = 10;
        // Clearing the lines first keeps repeated redraws from piling up average and zero lines.
        leftAxis.limitLines.clear();
        leftAxis.setAxisMaximum(chartMax + 0.01f);
        // isTablet 0 means phone sizes; any other value takes the larger sizes.
        if (isTablet == 0) {
            xAxis.setTextSize(13f);
            rightAxis.setTextSize(10f);
            leftAxis.setTextSize(10f);
        } else {
            xAxis.setTextSize(14f);
            rightAxis.setTextSize(12f);
            leftAxis.setTextSize(12f);
        }
        // Axis text, the average line and the zero line follow the theme, and the grid lines use a
        // translucent form of the same colour.
        if (darkTheme) {
            xAxis.textColor = Color.WHITE;
            rightAxis.textColor = Color.WHITE;
            leftAxis.textColor = Color.WHITE;
            ll1.color = Color.WHITE;
            leftAxis.gridColor = Color.parseColor("#22FFFFFF");
            rightAxis.gridColor = Color.parseColor("#22FFFFFF");
        } else {
            xAxis.textColor = Color.BLACK;
            rightAxis.textColor = Color.BLACK;
            leftAxis.textColor = Color.BLACK;
            ll1.color = Color.BLACK;
            leftAxis.gridColor = Color.parseColor("#22000000");
            rightAxis.gridColor = Color.parseColor("#22000000");
        }

        // Negative prices: extend the axes below zero and mark the zero line
        if (chartMin < 0) {
            // Example: a lowest minimum of -0.0050 makes both axes start at -0.0050, while the top
            // stays at chartMax + 0.01.
            rightAxis.setAxisMinimum(chartMin);
            leftAxis.setAxisMinimum(chartMin);
            LimitLine zeroLine = new LimitLine(0);
            zeroLine.setLineWidth(0.5f);
            if (darkTheme) {
                zeroLine.color = Color.WHITE;
            } else {
                zeroLine.color = Color.BLACK;
            }
            leftAxis.addLimitLine(zeroLine);
        }
        // The average line is added last, after any zero line for negative prices.
        leftAxis.addLimitLine(ll1);
        // notifyDataSetChanged makes the chart recompute from the new data before invalidate asks
        // for a redraw.
        lineChart.notifyDataSetChanged();
        this.lineChart.invalidate();
    }

    // priceDay selects the series: 1 minimum, 2 average, 3 maximum
    public static void loadData(SelfConsumptionEvolutionFragment fragment, URL url, int priceDay) {
        // Reads the whole response body, where values are separated by "_". For the average series
        // each line is also kept as one month. This blocks on network I/O, so it must not run on
        // the main thread.
        try {
            // monthlyList is filled only for the average series. Lines are appended to body with
            // nothing in between, so a response over several lines needs each line to end in '_'
            // to keep its last token separate.
            ArrayList<String> monthlyList = new ArrayList<>();
            ArrayList<Float> daysList = new ArrayList<>();
            StringBuilder body = new StringBuilder();
            // openStream makes the request. With no charset given, InputStreamReader uses the
            // platform default.
            BufferedReader br = new BufferedReader(new InputStreamReader(url.openStream()));
            String line;
            // Only the average response is also split into months, and its line count sets how
            // many monthly averages there are.
            if (priceDay == 2) {
                while ((line = br.readLine()) != null) {
                    body.append(line);
                    monthlyList.add(line);
                }
            } else {
                while ((line = br.readLine()) != null) {
                    body.append(line);
                }
            }
            br.close();
            // An empty body splits into a single empty token, and parseFloat then throws, which
            // the catch below rethrows.
            String[] splited = body.toString().split("_");
            // The full series is appended to the matching list, which onCreateView emptied.
            if (priceDay == 1) {
                for (String s : splited) {
                    fragment.minPriceValues.add(Float.parseFloat(s));
                }
            } else if (priceDay == 2) {
                for (String s : splited) {
                    fragment.priceValues.add(Float.parseFloat(s));
                }
            } else {
                for (String s : splited) {
                    fragment.maxPriceValues.add(Float.parseFloat(s));
                }
            }
            // Keeps only the last daysBack + 1 - daysOffset tokens. Example: 400 tokens with
            // daysBack 29 and daysOffset 0 copy indexes 371 to 399, 30 values. Fewer tokens than
            // the window make this throw, and the catch below handles it.
            splited = Arrays.copyOfRange(splited, splited.length - fragment.daysBack - 1,
                    splited.length - fragment.daysOffset);
            // Example: a window of 0.10, 0.20 and 0.30 sums to 0.60 and gives a mean of 0.20.
            float priceTotal = 0;
            for (String s : splited) {
                float pricePart = Float.parseFloat(s);
                daysList.add(pricePart);
                priceTotal += pricePart;
            }
            // This is the plain mean of the window. It is never a division by zero while
            // daysOffset stays at or below daysBack.
            priceTotal /= splited.length;
            // Each case replaces the window list with daysList, so after a load the window is a
            // separate list, not a subList view of the full list.
            switch (priceDay) {
                case 1:
                    fragment.dayMinPrices = daysList;
                    fragment.minAveragePrice = priceTotal;
                    // The average is stored under a key without a date and read back in
                    // onCreateView on a cache hit.
                    fragment.prefs.edit().putFloat("dayRangeMidMinA", fragment.minAveragePrice).apply();
                    break;
                case 2:
                    fragment.dayPrices = daysList;
                    fragment.averagePrice = priceTotal;
                    fragment.prefs.edit().putFloat("dayRangeMidA", fragment.averagePrice).apply();
                    // Lines are walked from last to first, so the last line becomes monthly
                    // average 0.
                    for (int i = monthlyList.size() - 1; i >= 0; i--) {
                        String[] tmpSplit = monthlyList.get(i).split("_");
                        float monthTotal = 0;
                        for (String keyVal : tmpSplit) {
                            monthTotal += Float.parseFloat(keyVal);
                        }
                        // Example: the line "0.1_0.2_0.3" sums to about 0.6 and averages 0.2000
                        // after rounding. split drops trailing empty strings, so a line ending in
                        // '_' adds no extra token to the count.
                        monthTotal /= tmpSplit.length;
                        // Building the BigDecimal from the float's decimal string rounds the
                        // printed value rather than its binary expansion. For example, 0.123456
                        // becomes 0.1235 with HALF_UP.
                        BigDecimal bd = new BigDecimal(Float.toString(monthTotal));
                        bd = bd.setScale(4, RoundingMode.HALF_UP);
                        fragment.monthlyAverages.add(bd.floatValue());
                    }
                    break;
                // Any other priceDay has already gone into maxPriceValues above but sets no window
                // or mean, since only case 3 handles it here.
                case 3:
                    fragment.dayMaxPrices = daysList;
                    fragment.maxAveragePrice = priceTotal;
                    fragment.prefs.edit().putFloat("dayRangeMidMaxA", fragment.maxAveragePrice).apply();
                    break;
            }
        } catch (Exception e) {
            // PriceLoader's catch turns this into a failed load.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onStart() {
        // Each branch sets the mean text, the header colour and the date-button background for the
        // checked radio. It tints that radio's button, turns the other two dark grey, then redraws
        // the matching series. The low radio uses the high_price colour and button, the high radio
        // uses the low_price ones, and the middle radio uses blue_price.
        super.onStart();
        String averageValueText;
        if (lowRadio.isChecked()) {
            averageValueText = "Media: " + String.format(Locale.ENGLISH, "%.4f", minAveragePrice) +
                    " \u20ac/kWh";
            priceText.setText(averageValueText);
            headerText.setBackgroundColor(activity.getColor(R.color.high_price));
            dateButton.setBackground(activity.getDrawable(R.drawable.effects_button_high));
            // getButtonDrawable returns null when the radio has no button drawable, so each tint
            // is guarded.
            if (lowRadio.getButtonDrawable() != null) {
                lowRadio.getButtonDrawable().setColorFilter(activity.
                        getColor(R.color.high_price), PorterDuff.Mode.SRC_IN);
            }
            if (mediumRadio.getButtonDrawable() != null) {
                mediumRadio.getButtonDrawable().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
            }
            if (highRadio.getButtonDrawable() != null) {
                highRadio.getButtonDrawable().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
            }
            // This redraw replaces the average series drawn in onCreateView on a cache hit.
            updateChart(1);
        } else if (mediumRadio.isChecked()) {
            averageValueText = "Media: " + String.format(Locale.ENGLISH, "%.4f", averagePrice) +
                    " \u20ac/kWh";
            priceText.setText(averageValueText);
            headerText.setBackgroundColor(activity.getColor(R.color.blue_price));
            dateButton.setBackground(activity.getDrawable(R.drawable.effects_button));
            if (lowRadio.getButtonDrawable() != null) {
                lowRadio.getButtonDrawable().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
            }
            if (mediumRadio.getButtonDrawable() != null) {
                mediumRadio.getButtonDrawable().setColorFilter(activity.
                        getColor(R.color.blue_price), PorterDuff.Mode.SRC_IN);
            }
            if (highRadio.getButtonDrawable() != null) {
                highRadio.getButtonDrawable().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
            }
            updateChart(2);
        } else {
            averageValueText = "Media: " + String.format(Locale.ENGLISH, "%.4f", maxAveragePrice) +
                    " \u20ac/kWh";
            priceText.setText(averageValueText);
            headerText.setBackgroundColor(activity.getColor(R.color.low_price));
            dateButton.setBackground(activity.getDrawable(R.drawable.effects_button_low));
            if (lowRadio.getButtonDrawable() != null) {
                lowRadio.getButtonDrawable().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
            }
            if (mediumRadio.getButtonDrawable() != null) {
                mediumRadio.getButtonDrawable().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
            }
            if (highRadio.getButtonDrawable() != null) {
                highRadio.getButtonDrawable().setColorFilter(activity.
                        getColor(R.color.low_price), PorterDuff.Mode.SRC_IN);
            }
            updateChart(3);
        }
    }
}
