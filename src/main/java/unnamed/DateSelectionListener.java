/*
 * Sets the evolution page's date window from the picker's start and end days. Both ends are turned
 * into whole days before today. The price, minimum and maximum lists are then sliced, averaged and
 * written back onto the page. The title, the average of the checked series and the chart follow.
 */
package unnamed;

import android.util.Pair;

import java.util.List;
import java.util.Locale;

/**
 * Turns the range picked in the date picker into the evolution page's window and redraws it.
 * Kind 0 targets PvpcEvolutionFragment and every other kind SelfConsumptionEvolutionFragment, as in
 * PriceLoader.
 * The last value of each series is today's, so a day n days ago is n values from the end.
 */
public final class DateSelectionListener implements MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> {
    /**
     * 86,400,000 milliseconds. Both differences are divided by it with integer division, which
     * drops any part of a day.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    public final int kind;
    public final Object target;

    public DateSelectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPositiveButtonClick(Pair<Long, Long> selection) {
        final long today = CalendarUtils.todayCalendar().getTimeInMillis();
        // back is how many days before today the range starts, offset how many days before today
        // it ends. A range from 6 to 2 days ago gives back 6 and offset 2.
        final int back = (int) ((today - selection.first) / DAY);
        final int offset = (int) ((today - selection.second) / DAY);
        // The range includes both ends, so back 6 and offset 2 give "EVOLUCIÓN 5 DÍAS".
        final String title = "EVOLUCIÓN " + (back - offset + 1) + " DÍAS";
        if (kind == 0) {
            final PvpcEvolutionFragment fragment = (PvpcEvolutionFragment) target;
            fragment.periodDays = back;
            fragment.periodOffset = offset;
            fragment.midDayPrices = window(fragment.allPrices, back, offset);
            fragment.minDayPrices = window(fragment.allMinPrices, back, offset);
            fragment.maxDayPrices = window(fragment.allMaxPrices, back, offset);
            fragment.midAverage = mean(fragment.midDayPrices);
            fragment.minAverage = mean(fragment.minDayPrices);
            fragment.maxAverage = mean(fragment.maxDayPrices);
            fragment.titleText.setText(title);
            // The checked radio picks the series: low is 1, medium 2, and anything else 3.
            final int series = fragment.lowRadio.isChecked() ? 1 : fragment.mediumRadio.isChecked() ? 2 : 3;
            fragment.currentPriceText.setText(media(series == 1 ? fragment.minAverage
                    : series == 2 ? fragment.midAverage : fragment.maxAverage));
            fragment.drawChart(series);
        } else {
            final SelfConsumptionEvolutionFragment fragment = (SelfConsumptionEvolutionFragment) target;
            fragment.daysBack = back;
            fragment.daysOffset = offset;
            fragment.dayPrices = window(fragment.priceValues, back, offset);
            fragment.dayMinPrices = window(fragment.minPriceValues, back, offset);
            fragment.dayMaxPrices = window(fragment.maxPriceValues, back, offset);
            fragment.averagePrice = mean(fragment.dayPrices);
            fragment.minAveragePrice = mean(fragment.dayMinPrices);
            fragment.maxAveragePrice = mean(fragment.dayMaxPrices);
            fragment.headerText.setText(title);
            final int series = fragment.lowRadio.isChecked() ? 1 : fragment.mediumRadio.isChecked() ? 2 : 3;
            fragment.priceText.setText(media(series == 1 ? fragment.minAveragePrice
                    : series == 2 ? fragment.averagePrice : fragment.maxAveragePrice));
            fragment.updateChart(series);
        }
    }

    // Same bounds as the pages' cached path: from `back` days ago to `offset` days ago
    private static List window(List values, int back, int offset) {
        // With 30 values, back 6 and offset 2 this is subList(23, 28). Those are indices 23 to 27,
        // from 6 days ago to 2 days ago, since index 29 is today. The result is a view of the
        // original list, and a back at or beyond the list size throws.
        return values.subList(values.size() - back - 1, values.size() - offset);
    }

    private static float mean(List values) {
        float sum = 0;
        for (Object value : values)
            sum += (Float) value;
        // An empty window divides 0 by 0, so the average is NaN.
        return sum / values.size();
    }

    private static String media(float average) {
        return TextFormatter.formatWithSuffix(Locale.ENGLISH, "%.4f", new Object[]{average}, new StringBuilder("Media: "), " €/kWh");
    }
}
