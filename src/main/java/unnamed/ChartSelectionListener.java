/*
 * Rebuilds a monthly bar chart when a spinner selection changes, or, for dropdowns, shows the list
 * selection again. The kind fixed at construction picks the branch. Kinds 0 and 1 read the
 * selected position and cut that many plus one months from the target fragment's newest-first list
 * of monthly averages. They store the cut list and its mean back on the fragment, then rebuild the
 * fragment's bar chart data, month labels, axes and average line. Any other kind treats the target
 * as a dropdown holder, and since the listener writes straight into public fragment fields, those
 * lists, views and the chart must exist before the first selection arrives.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.garsadex.pvpcapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

public final class ChartSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * Branch selector: 0 drives a PvpcEvolutionFragment, 1 a SelfConsumptionEvolutionFragment, and
     * every other value a DropdownHolder.
     */
    public final int kind;
    /**
     * Cast to the type that kind names on every callback, so a mismatched kind and target fail
     * with a ClassCastException on the first selection.
     */
    public final Object target;

    public ChartSelectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void nothingSelectedInFirstChart(AdapterView<?> adapterView) {}

    private final void nothingSelectedInSecondChart(AdapterView<?> adapterView) {}

    private final void nothingSelectedInDropdown(AdapterView<?> adapterView) {}

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                // The spinner's current position, not the position argument, sets the range:
                // position p keeps the first p + 1 months.
                int m = adapterView.getSelectedItemPosition();
                PvpcEvolutionFragment pvpcFragment = (PvpcEvolutionFragment)this.target;
                pvpcFragment.subtitleText.setText(pvpcFragment.getString(R.string.month_evolution));
                // subList is a view backed by monthlyAverages, so later changes to that list show
                // through selectedMonthlyAverages.
                pvpcFragment.selectedMonthlyAverages = pvpcFragment.monthlyAverages.subList(0,m + 1);
                // Reset before summing so a new selection does not add onto the previous mean.
                pvpcFragment.overallAverage = 0.0F;
                Iterator firstIterator = pvpcFragment.selectedMonthlyAverages.iterator();
                while(firstIterator.hasNext()) {
                    float value = (Float)firstIterator.next();
                    pvpcFragment.overallAverage += value;
                }
                // Mean of the kept months; for example 0.10, 0.20 and 0.30 give 0.2.
                pvpcFragment.overallAverage /= pvpcFragment.selectedMonthlyAverages.size();
                pvpcFragment.averagePriceText.setText(TextFormatter.formatWithSuffix(Locale.ENGLISH, "%.4f", new Object[]{pvpcFragment.overallAverage}, new StringBuilder("Media: "), " €/kWh"));
                ArrayList<BarEntry> monthlyBarPricesEntryArrayList = new ArrayList<>();
                Calendar monthCalendar = Calendar.getInstance();
                // Labels use the default locale's short month name, then an apostrophe and the
                // two-digit year; the doubled quote is how SimpleDateFormat writes a literal
                // apostrophe.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM ''yy", Locale.getDefault());
                // Moves the calendar back to the oldest kept month: with 3 months it goes back 2,
                // so labels run from two months ago up to the current month.
                monthCalendar.add(Calendar.MONTH, -pvpcFragment.selectedMonthlyAverages.size() + 1);
                String monthString = simpleDateFormat.format(monthCalendar.getTime());
                ArrayList<String> monthsArrayList = new ArrayList<>(pvpcFragment.selectedMonthlyAverages.size());
                // Starts at zero, so the axis top set below is never under 0.06.
                float maxAverage = 0.0F;
                for(int k = 0; k < pvpcFragment.selectedMonthlyAverages.size(); ++k) {
                    // Bar k takes the value at index size - k - 1, reversing the list so the
                    // newest month at index 0 lands on the right: with 3 months, bars 0, 1, 2 read
                    // indices 2, 1, 0 and match the labels for two months ago, last month and this
                    // month.
                    monthlyBarPricesEntryArrayList.add(new BarEntry(k, (Float) pvpcFragment.selectedMonthlyAverages.get(pvpcFragment.selectedMonthlyAverages.size() - k - 1)));
                    // Reads in list order rather than bar order; the maximum is the same either
                    // way.
                    if ((Float) pvpcFragment.selectedMonthlyAverages.get(k) > maxAverage) {
                        maxAverage = (Float) pvpcFragment.selectedMonthlyAverages.get(k);
                    }

                    // Uppercases only the first character, so a lowercase month abbreviation
                    // starts with a capital.
                    monthString = monthString.substring(0, 1).toUpperCase() + monthString.substring(1);
                    monthsArrayList.add(monthString);
                    // Steps the calendar one month forward so the next bar gets the next month's
                    // label.
                    monthCalendar.add(Calendar.MONTH, 1);
                    monthString = simpleDateFormat.format(monthCalendar.getTime());
                }

                BarDataSet monthBarPriceDataSet = new BarDataSet(monthlyBarPricesEntryArrayList);
                monthBarPriceDataSet.setColor(Color.BLACK);
                monthBarPriceDataSet.setDrawValues(false);
                monthBarPriceDataSet.valueRotation = 90;
                BarData monthBarPriceData = new BarData(monthBarPriceDataSet);
                ArrayList<GradientColor> barColorsList = new ArrayList<>();

                // One identical gradient per bar, built from the fragment context's two blue
                // colors.
                for(int k = 0; k < monthlyBarPricesEntryArrayList.size(); ++k) {
                    barColorsList.add(new GradientColor(pvpcFragment.context.getColor(R.color.blue_price_white), pvpcFragment.context.getColor(R.color.blue_price)));
                }

                monthBarPriceDataSet.colors = barColorsList;
                pvpcFragment.barChart.setData(monthBarPriceData);
                pvpcFragment.barChart.getLegend().enabled = false;
                pvpcFragment.barChart.getDescription().enabled = false;
                pvpcFragment.barChart.setScaleEnabled(false);
                pvpcFragment.barChart.setHighlightPerTapEnabled(true);
                pvpcFragment.barChart.setHighlightPerDragEnabled(false);
                pvpcFragment.barChart.setDoubleTapToZoomEnabled(false);
                pvpcFragment.barChart.setExtraBottomOffset(20.0F);
                // The marker and the axis formatter set further down share monthsArrayList, so a
                // tapped bar and its axis label show the same month text.
                pvpcFragment.barChart.setMarker(new LabelMarkerView(pvpcFragment.context, monthsArrayList));
                // The dashed line sits at the mean computed above.
                LimitLine overallAverageHorizontalLine1 = new LimitLine(pvpcFragment.overallAverage);
                overallAverageHorizontalLine1.enableDashedLine(10f, 10f, 0f);
                overallAverageHorizontalLine1.setLineWidth(1.0F);
                XAxis xAxis1 = pvpcFragment.barChart.getXAxis();
                xAxis1.setLabelRotationAngle(-50.0F);
                xAxis1.position = 2;
                // Una etiqueta aproximadamente cada doce meses
                double labelStep = Math.round(pvpcFragment.selectedMonthlyAverages.size() / 12.0);
                // Math.round gives 0 for up to 5 months, and the int division below would throw an
                // ArithmeticException on it, so short ranges label every bar; 6 months rounds 0.5
                // up to 1, 18 months gives round(1.5) = 2 and 9 labels, and 24 months gives 12
                // labels.
                if (labelStep == 0.0) {
                    xAxis1.setLabelCount(pvpcFragment.selectedMonthlyAverages.size());
                } else {
                    xAxis1.setLabelCount(pvpcFragment.selectedMonthlyAverages.size() / (int)labelStep);
                }
                xAxis1.valueFormatter = new HourAxisFormatter(monthsArrayList);
                xAxis1.setDrawGridLines(false);
                YAxis rightAxis1 = pvpcFragment.barChart.getAxisRight();
                // Both axes get the same range, from 0 to the largest average plus 0.06, so the
                // left and right scales match.
                rightAxis1.setAxisMinimum(0.0F);
                rightAxis1.setLabelCount(6);
                rightAxis1.granularity = 10.0F;
                rightAxis1.setAxisMaximum(maxAverage + 0.06F);
                YAxis leftAxis1 = pvpcFragment.barChart.getAxisLeft();
                leftAxis1.setAxisMinimum(0.0F);
                leftAxis1.setLabelCount(6);
                leftAxis1.granularity = 10.0F;
                leftAxis1.setAxisMaximum(maxAverage + 0.06F);
                // Drops the previous selection's average line before the new one is added further
                // down, so lines do not pile up across selections.
                leftAxis1.limitLines.clear();
                // tabletMode 0 gets the smaller text sizes; any other value gets the larger ones.
                if (pvpcFragment.tabletMode == 0) {
                    xAxis1.setTextSize(11.0F);
                    rightAxis1.setTextSize(10.0F);
                    leftAxis1.setTextSize(10.0F);
                } else {
                    xAxis1.setTextSize(14.0F);
                    rightAxis1.setTextSize(12.0F);
                    leftAxis1.setTextSize(12.0F);
                }

                // Grid colors are ARGB with alpha 0x22, a faint white on the dark theme and a
                // faint black on the light one.
                if (pvpcFragment.darkTheme) {
                    xAxis1.textColor = Color.WHITE;
                    rightAxis1.textColor = Color.WHITE;
                    leftAxis1.textColor = Color.WHITE;
                    overallAverageHorizontalLine1.color = Color.WHITE;
                    leftAxis1.gridColor = Color.parseColor("#22FFFFFF");
                    rightAxis1.gridColor = Color.parseColor("#22FFFFFF");
                } else {
                    xAxis1.textColor = Color.BLACK;
                    rightAxis1.textColor = Color.BLACK;
                    leftAxis1.textColor = Color.BLACK;
                    overallAverageHorizontalLine1.color = Color.BLACK;
                    leftAxis1.gridColor = Color.parseColor("#22000000");
                    rightAxis1.gridColor = Color.parseColor("#22000000");
                }

                leftAxis1.addLimitLine(overallAverageHorizontalLine1);
                // These calls come after every data, axis and line setting is in place, so the
                // redraw picks all of them up.
                pvpcFragment.barChart.notifyDataSetChanged();
                pvpcFragment.barChart.invalidate();
                pvpcFragment.barChart.calculateOffsets();
                break;
            case 1:
                // Same steps as kind 0, but against SelfConsumptionEvolutionFragment, with colors
                // and marker taken from its activity and a lower axis bound that can go below
                // zero.
                int selectedPosition = adapterView.getSelectedItemPosition();
                SelfConsumptionEvolutionFragment selfConsumptionFragment = (SelfConsumptionEvolutionFragment)this.target;
                selfConsumptionFragment.subtitleText.setText(selfConsumptionFragment.getString(R.string.month_evolution));
                selfConsumptionFragment.selectedMonthlyAverages = selfConsumptionFragment.monthlyAverages.subList(0,selectedPosition + 1);
                selfConsumptionFragment.currentAverage = 0.0F;
                Iterator secondIterator = selfConsumptionFragment.selectedMonthlyAverages.iterator();

                while(secondIterator.hasNext()) {
                    float value = (Float)secondIterator.next();
                    selfConsumptionFragment.currentAverage += value;
                }

                selfConsumptionFragment.currentAverage /= selfConsumptionFragment.selectedMonthlyAverages.size();
                selfConsumptionFragment.averageText.setText(TextFormatter.formatWithSuffix(Locale.ENGLISH, "%.4f", new Object[]{selfConsumptionFragment.currentAverage}, new StringBuilder("Media: "), " €/kWh"));
                ArrayList<BarEntry> bcPriceEntries = new ArrayList<>();
                Calendar bcCalendar = Calendar.getInstance();
                SimpleDateFormat bcDateFormat = new SimpleDateFormat("MMM ''yy", Locale.getDefault());
                bcCalendar.add(Calendar.MONTH, -selfConsumptionFragment.selectedMonthlyAverages.size() + 1);
                String bcString = bcDateFormat.format(bcCalendar.getTime());
                ArrayList<String> bcMonthList = new ArrayList<>(selfConsumptionFragment.selectedMonthlyAverages.size());
                // Both start at zero, so minimumVl stays 0 unless some month is negative and
                // maximumVl stays 0 unless some month is positive.
                float minimumVl = 0.0F;
                float maximumVl = 0.0F;

                for(int n = 0; n < selfConsumptionFragment.selectedMonthlyAverages.size(); ++n) {
                    // Same reversal as kind 0: index 0, the newest month, becomes the rightmost
                    // bar.
                    bcPriceEntries.add(new BarEntry(n, selfConsumptionFragment.selectedMonthlyAverages.get(selfConsumptionFragment.selectedMonthlyAverages.size() - n - 1)));
                    if (selfConsumptionFragment.selectedMonthlyAverages.get(n) < minimumVl) {
                        minimumVl = selfConsumptionFragment.selectedMonthlyAverages.get(n);
                    }

                    if (selfConsumptionFragment.selectedMonthlyAverages.get(n) > maximumVl) {
                        maximumVl = selfConsumptionFragment.selectedMonthlyAverages.get(n);
                    }

                    bcString = bcString.substring(0, 1).toUpperCase() + bcString.substring(1);
                    bcMonthList.add(bcString);
                    bcCalendar.add(Calendar.MONTH, 1);
                    bcString = bcDateFormat.format(bcCalendar.getTime());
                }

                BarDataSet bcDataSet = new BarDataSet(bcPriceEntries);
                bcDataSet.setColor(Color.BLACK);
                bcDataSet.setDrawValues(false);
                bcDataSet.valueRotation = 90;
                BarData bcPriceData = new BarData(bcDataSet);
                ArrayList<GradientColor> bcColorList = new ArrayList<>();

                for(int m1 = 0; m1 < bcPriceEntries.size(); ++m1) {
                    bcColorList.add(new GradientColor(selfConsumptionFragment.activity.getColor(R.color.blue_price_white), selfConsumptionFragment.activity.getColor(R.color.blue_price)));
                }

                bcDataSet.colors = bcColorList;
                selfConsumptionFragment.barChart.setData(bcPriceData);
                selfConsumptionFragment.barChart.getLegend().enabled = false;
                selfConsumptionFragment.barChart.getDescription().enabled = false;
                selfConsumptionFragment.barChart.setScaleEnabled(false);
                selfConsumptionFragment.barChart.setHighlightPerTapEnabled(true);
                selfConsumptionFragment.barChart.setHighlightPerDragEnabled(false);
                selfConsumptionFragment.barChart.setDoubleTapToZoomEnabled(false);
                selfConsumptionFragment.barChart.setExtraBottomOffset(20.0F);
                selfConsumptionFragment.barChart.setMarker(new LabelMarkerView(selfConsumptionFragment.activity, bcMonthList));
                LimitLine bcAverageLine = new LimitLine(selfConsumptionFragment.currentAverage);
                bcAverageLine.enableDashedLine(10f, 10f, 0f);
                bcAverageLine.setLineWidth(1.0F);
                XAxis bcXAxis = selfConsumptionFragment.barChart.getXAxis();
                bcXAxis.setLabelRotationAngle(-50.0F);
                bcXAxis.position = 2;
                double bcLabelInterval = Math.round(selfConsumptionFragment.selectedMonthlyAverages.size() / 12.0);
                if (bcLabelInterval == 0.0) {
                    bcXAxis.setLabelCount(selfConsumptionFragment.selectedMonthlyAverages.size());
                } else {
                    bcXAxis.setLabelCount(selfConsumptionFragment.selectedMonthlyAverages.size() / (int)bcLabelInterval);
                }

                bcXAxis.valueFormatter = new HourAxisFormatter(bcMonthList);
                bcXAxis.setDrawGridLines(false);
                YAxis bcRightAxis = selfConsumptionFragment.barChart.getAxisRight();
                bcRightAxis.setLabelCount(6);
                bcRightAxis.granularity = 10.0F;
                bcRightAxis.setAxisMaximum(maximumVl + 0.06F);
                // With a negative month the axes start at the lowest value instead of zero; for
                // example a lowest month of -0.05 and a highest of 0.12 give a range from -0.05 to
                // 0.18.
                bcRightAxis.setAxisMinimum(minimumVl);
                YAxis bcLeftAxis = selfConsumptionFragment.barChart.getAxisLeft();
                bcLeftAxis.setLabelCount(6);
                bcLeftAxis.granularity = 10.0F;
                bcLeftAxis.setAxisMaximum(maximumVl + 0.06F);
                bcLeftAxis.setAxisMinimum(minimumVl);
                // Clearing here also removes a zero line added by an earlier selection, so it only
                // returns when the new range still holds a negative month.
                bcLeftAxis.limitLines.clear();
                if (selfConsumptionFragment.isTablet == 0) {
                    bcXAxis.setTextSize(11.0F);
                    bcRightAxis.setTextSize(10.0F);
                    bcLeftAxis.setTextSize(10.0F);
                } else {
                    bcXAxis.setTextSize(14.0F);
                    bcRightAxis.setTextSize(12.0F);
                    bcLeftAxis.setTextSize(12.0F);
                }

                if (selfConsumptionFragment.darkTheme) {
                    bcXAxis.textColor = Color.WHITE;
                    bcRightAxis.textColor = Color.WHITE;
                    bcLeftAxis.textColor = Color.WHITE;
                    bcAverageLine.color = Color.WHITE;
                    bcLeftAxis.gridColor = Color.parseColor("#22FFFFFF");
                    bcRightAxis.gridColor = Color.parseColor("#22FFFFFF");
                } else {
                    bcXAxis.textColor = Color.BLACK;
                    bcRightAxis.textColor = Color.BLACK;
                    bcLeftAxis.textColor = Color.BLACK;
                    bcAverageLine.color = Color.BLACK;
                    bcLeftAxis.gridColor = Color.parseColor("#22000000");
                    bcRightAxis.gridColor = Color.parseColor("#22000000");
                }

                // Con valores negativos se marca la línea del cero
                if (minimumVl < 0.0F) {
                    // Thinner than the average line and not dashed, so the two lines can be told
                    // apart.
                    LimitLine bcZeroLine = new LimitLine(0.0F);
                    bcZeroLine.setLineWidth(0.4F);
                    if (selfConsumptionFragment.darkTheme) {
                        bcZeroLine.color = Color.WHITE;
                    } else {
                        bcZeroLine.color = Color.BLACK;
                    }
                    bcLeftAxis.addLimitLine(bcZeroLine);
                }

                // Added after the zero line, so when both exist the zero line comes first in the
                // axis's limit lines.
                bcLeftAxis.addLimitLine(bcAverageLine);
                selfConsumptionFragment.barChart.notifyDataSetChanged();
                selfConsumptionFragment.barChart.invalidate();
                selfConsumptionFragment.barChart.calculateOffsets();
                break;
            default:
                // INVALID_POSITION means the callback carries no real item, and the list is then
                // left as it is.
                if (position != AdapterView.INVALID_POSITION) {
                    DropdownList listView = ((DropdownHolder)this.target).listView;
                    // The holder may have no list yet, in which case the selection changes
                    // nothing.
                    if (listView != null) {
                        listView.setListSelectionHidden(false);
                    }
                }
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }
}
