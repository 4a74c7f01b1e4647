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
    public final int kind;
    public final Object target;

    public ChartSelectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void nothingSelectedInFirstChart(AdapterView<?> adapterView) {}

    private final void nothingSelectedInSecondChart(AdapterView<?> adapterView) {}

    private final void nothingSelectedInDropdown(AdapterView<?> adapterView) {}

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (this.kind) {
            case 0:
                int m = adapterView.getSelectedItemPosition();
                PriceChartFragment3 priceChartFragment4 = (PriceChartFragment3)this.target;
                priceChartFragment4.subtitleText.setText(priceChartFragment4.getString(R.string.month_evolution));
                priceChartFragment4.extraPrices = priceChartFragment4.monthlyAverages.subList(0,m + 1);
                priceChartFragment4.overallAverage = 0.0F;
                Iterator firstIterator = priceChartFragment4.extraPrices.iterator();
                while(firstIterator.hasNext()) {
                    float value = (Float)firstIterator.next();
                    priceChartFragment4.overallAverage += value;
                }
                priceChartFragment4.overallAverage /= (float)priceChartFragment4.extraPrices.size();
                priceChartFragment4.averagePriceText.setText(TextFormatter.formatWithSuffix(Locale.ENGLISH, "%.4f", new Object[]{priceChartFragment4.overallAverage}, new StringBuilder("Media: "), " €/kWh"));
                ArrayList<PriceBarEntry> monthlyBarPricesEntryArrayList = new ArrayList<>();
                Calendar monthCalendar = Calendar.getInstance();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM ''yy", Locale.getDefault());
                monthCalendar.add(Calendar.MONTH, -priceChartFragment4.extraPrices.size() + 1);
                String monthString = simpleDateFormat.format(monthCalendar.getTime());
                ArrayList<String> monthsArrayList = new ArrayList<>(priceChartFragment4.extraPrices.size());
                float sum = 0.0F;
                for(int k = 0; k < priceChartFragment4.extraPrices.size(); ++k) {
                    monthlyBarPricesEntryArrayList.add(new PriceBarEntry(k, (Float) priceChartFragment4.extraPrices.get(priceChartFragment4.extraPrices.size() - k - 1)));
                    if ((Float) priceChartFragment4.extraPrices.get(k) > sum) {
                        sum = (Float) priceChartFragment4.extraPrices.get(k);
                    }

                    monthString = monthString.substring(0, 1).toUpperCase() + monthString.substring(1);
                    monthsArrayList.add(monthString);
                    monthCalendar.add(Calendar.MONTH, 1);
                    monthString = simpleDateFormat.format(monthCalendar.getTime());
                }

                PriceDataSet monthBarPriceDataSet = new PriceDataSet(monthlyBarPricesEntryArrayList);
                monthBarPriceDataSet.setColor(Color.BLACK);
                monthBarPriceDataSet.setDrawValues(false);
                monthBarPriceDataSet.valueRotation = 90;
                PriceBarData monthBarPriceData = new PriceBarData(monthBarPriceDataSet);
                ArrayList<BarColors> barColorsList = new ArrayList<>();

                for(int k = 0; k < monthlyBarPricesEntryArrayList.size(); ++k) {
                    barColorsList.add(new BarColors(priceChartFragment4.context.getColor(R.color.blue_price_white), priceChartFragment4.context.getColor(R.color.blue_price)));
                }

                monthBarPriceDataSet.colors = barColorsList;
                priceChartFragment4.barChart.setData(monthBarPriceData);
                priceChartFragment4.barChart.getLegend().enabled = false;
                priceChartFragment4.barChart.getDescription().enabled = false;
                priceChartFragment4.barChart.setScaleEnabled(false);
                priceChartFragment4.barChart.setHighlightPerTapEnabled(true);
                priceChartFragment4.barChart.setHighlightPerDragEnabled(false);
                priceChartFragment4.barChart.setDoubleTapToZoomEnabled(false);
                priceChartFragment4.barChart.setExtraBottomOffset(20.0F);
                PriceMarkerView2 priceMarkerView2 = new PriceMarkerView2(priceChartFragment4.context, monthsArrayList);
                priceChartFragment4.barChart.setMarker(priceMarkerView2);
                LimitLine overallAverageHorizontalLine1 = new LimitLine(priceChartFragment4.overallAverage);
                overallAverageHorizontalLine1.applyDefaultStyle();
                overallAverageHorizontalLine1.setLineWidth(1.0F);
                ChartXAxis xAxis1 = priceChartFragment4.barChart.getXAxis();
                xAxis1.C = -50.0F;
                xAxis1.position = 2;
                // Una etiqueta aproximadamente cada doce meses
                double vl = (double)Math.round(priceChartFragment4.extraPrices.size() / 12.0);
                if (vl == 0.0) {
                    xAxis1.setLabelCount(priceChartFragment4.extraPrices.size());
                } else {
                    xAxis1.setLabelCount(priceChartFragment4.extraPrices.size() / (int)vl);
                }
                xAxis1.valueFormatter = new HourAxisFormatter(monthsArrayList);
                xAxis1.p = false;
                ChartYAxis rightAxis1 = priceChartFragment4.barChart.getAxisRight();
                rightAxis1.setAxisMinimum(0.0F);
                rightAxis1.setLabelCount(6);
                rightAxis1.granularity = 10.0F;
                rightAxis1.setAxisMaximum(sum + 0.06F);
                ChartYAxis leftAxis1 = priceChartFragment4.barChart.getAxisLeft();
                leftAxis1.setAxisMinimum(0.0F);
                leftAxis1.setLabelCount(6);
                leftAxis1.granularity = 10.0F;
                leftAxis1.setAxisMaximum(sum + 0.06F);
                leftAxis1.limitLines.clear();
                if (priceChartFragment4.tabletMode == 0) {
                    xAxis1.setTextSize(11.0F);
                    rightAxis1.setTextSize(10.0F);
                    leftAxis1.setTextSize(10.0F);
                } else {
                    xAxis1.setTextSize(14.0F);
                    rightAxis1.setTextSize(12.0F);
                    leftAxis1.setTextSize(12.0F);
                }

                if (priceChartFragment4.darkTheme) {
                    xAxis1.textColor = -1;
                    rightAxis1.textColor = -1;
                    leftAxis1.textColor = -1;
                    overallAverageHorizontalLine1.color = -1;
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
                priceChartFragment4.barChart.notifyDataSetChanged();
                priceChartFragment4.barChart.invalidate();
                priceChartFragment4.barChart.calculateOffsets();
                break;
            case 1:
                int selectedPosition = adapterView.getSelectedItemPosition();
                PriceChartFragment priceChartFragment2 = (PriceChartFragment)this.target;
                priceChartFragment2.subtitleText.setText(priceChartFragment2.getString(R.string.month_evolution));
                priceChartFragment2.pendingValues = priceChartFragment2.monthlyAverages.subList(0,selectedPosition + 1);
                priceChartFragment2.currentAverage = 0.0F;
                Iterator secondIterator = priceChartFragment2.pendingValues.iterator();

                while(secondIterator.hasNext()) {
                    float value = (Float)secondIterator.next();
                    priceChartFragment2.currentAverage += value;
                }

                priceChartFragment2.currentAverage /= (float)priceChartFragment2.pendingValues.size();
                priceChartFragment2.averageText.setText(TextFormatter.formatWithSuffix(Locale.ENGLISH, "%.4f", new Object[]{priceChartFragment2.currentAverage}, new StringBuilder("Media: "), " €/kWh"));
                ArrayList<PriceBarEntry> bcPriceEntries = new ArrayList<>();
                Calendar bcCalendar = Calendar.getInstance();
                SimpleDateFormat bcDateFormat = new SimpleDateFormat("MMM ''yy", Locale.getDefault());
                bcCalendar.add(Calendar.MONTH, -priceChartFragment2.pendingValues.size() + 1);
                String bcString = bcDateFormat.format(bcCalendar.getTime());
                ArrayList<String> bcMonthList = new ArrayList<>(priceChartFragment2.pendingValues.size());
                float minimumVl = 0.0F;
                float maximumVl = 0.0F;

                for(int n = 0; n < priceChartFragment2.pendingValues.size(); ++n) {
                    bcPriceEntries.add(new PriceBarEntry(n, (Float)priceChartFragment2.pendingValues.get(priceChartFragment2.pendingValues.size() - n - 1)));
                    if ((Float) priceChartFragment2.pendingValues.get(n) < minimumVl) {
                        minimumVl = (Float) priceChartFragment2.pendingValues.get(n);
                    }

                    if ((Float) priceChartFragment2.pendingValues.get(n) > maximumVl) {
                        maximumVl = (Float) priceChartFragment2.pendingValues.get(n);
                    }

                    bcString = bcString.substring(0, 1).toUpperCase() + bcString.substring(1);
                    bcMonthList.add(bcString);
                    bcCalendar.add(Calendar.MONTH, 1);
                    bcString = bcDateFormat.format(bcCalendar.getTime());
                }

                PriceDataSet bcDataSet = new PriceDataSet(bcPriceEntries);
                bcDataSet.setColor(Color.BLACK);
                bcDataSet.setDrawValues(false);
                bcDataSet.valueRotation = 90;
                PriceBarData bcPriceData = new PriceBarData(bcDataSet);
                ArrayList<BarColors> bcColorList = new ArrayList<>();

                for(int m1 = 0; m1 < bcPriceEntries.size(); ++m1) {
                    bcColorList.add(new BarColors(priceChartFragment2.activity.getColor(R.color.blue_price_white), priceChartFragment2.activity.getColor(R.color.blue_price)));
                }

                bcDataSet.colors = bcColorList;
                priceChartFragment2.barChart.setData(bcPriceData);
                priceChartFragment2.barChart.getLegend().enabled = false;
                priceChartFragment2.barChart.getDescription().enabled = false;
                priceChartFragment2.barChart.setScaleEnabled(false);
                priceChartFragment2.barChart.setHighlightPerTapEnabled(true);
                priceChartFragment2.barChart.setHighlightPerDragEnabled(false);
                priceChartFragment2.barChart.setDoubleTapToZoomEnabled(false);
                priceChartFragment2.barChart.setExtraBottomOffset(20.0F);
                PriceMarkerView2 bcMarkerView = new PriceMarkerView2(priceChartFragment2.activity, bcMonthList);
                priceChartFragment2.barChart.setMarker(bcMarkerView);
                LimitLine bcAverageLine = new LimitLine(priceChartFragment2.currentAverage);
                bcAverageLine.applyDefaultStyle();
                bcAverageLine.setLineWidth(1.0F);
                ChartXAxis bcXAxis = priceChartFragment2.barChart.getXAxis();
                bcXAxis.C = -50.0F;
                bcXAxis.position = 2;
                double bcLabelInterval = (double)Math.round(priceChartFragment2.pendingValues.size() / 12.0);
                if (bcLabelInterval == 0.0) {
                    bcXAxis.setLabelCount(priceChartFragment2.pendingValues.size());
                } else {
                    bcXAxis.setLabelCount(priceChartFragment2.pendingValues.size() / (int)bcLabelInterval);
                }

                bcXAxis.valueFormatter = new HourAxisFormatter(bcMonthList);
                bcXAxis.p = false;
                ChartYAxis bcRightAxis = priceChartFragment2.barChart.getAxisRight();
                bcRightAxis.setLabelCount(6);
                bcRightAxis.granularity = 10.0F;
                bcRightAxis.setAxisMaximum(maximumVl + 0.06F);
                bcRightAxis.setAxisMinimum(minimumVl);
                ChartYAxis bcLeftAxis = priceChartFragment2.barChart.getAxisLeft();
                bcLeftAxis.setLabelCount(6);
                bcLeftAxis.granularity = 10.0F;
                bcLeftAxis.setAxisMaximum(maximumVl + 0.06F);
                bcLeftAxis.setAxisMinimum(minimumVl);
                bcLeftAxis.limitLines.clear();
                if (priceChartFragment2.isTablet == 0) {
                    bcXAxis.setTextSize(11.0F);
                    bcRightAxis.setTextSize(10.0F);
                    bcLeftAxis.setTextSize(10.0F);
                } else {
                    bcXAxis.setTextSize(14.0F);
                    bcRightAxis.setTextSize(12.0F);
                    bcLeftAxis.setTextSize(12.0F);
                }

                if (priceChartFragment2.darkTheme) {
                    bcXAxis.textColor = -1;
                    bcRightAxis.textColor = -1;
                    bcLeftAxis.textColor = -1;
                    bcAverageLine.color = -1;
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
                    LimitLine bcZeroLine = new LimitLine(0.0F);
                    bcZeroLine.setLineWidth(0.4F);
                    if (priceChartFragment2.darkTheme) {
                        bcZeroLine.color = -1;
                    } else {
                        bcZeroLine.color = Color.BLACK;
                    }
                    bcLeftAxis.addLimitLine(bcZeroLine);
                }

                bcLeftAxis.addLimitLine(bcAverageLine);
                priceChartFragment2.barChart.notifyDataSetChanged();
                priceChartFragment2.barChart.invalidate();
                priceChartFragment2.barChart.calculateOffsets();
                break;
            default:
                if (i != -1) {
                    DropdownHolder dropdownHolder = (DropdownHolder)this.target;
                    DropdownList listView = dropdownHolder.listView;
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
