/*
 * Robolectric tests of PricesFragment as the self-consumption day page. A served day with negative
 * prices fills the low, high and average boxes, the chart and the cache. A failed download hides
 * the day, or for tomorrow shows the waiting views. The hour rows' calculator prices a run across
 * midnight from days stored under the date plus "-auto".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.Spinner;

import com.garsadex.pvpcapp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pricefeed.PriceServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SelfConsumptionDayPageTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @Test
    public void todayWithNegativePricesShowsBoxesFromServedData() throws Exception {
        final double[] values = new double[24];
        // The values run from -50 to 180 €/MWh, that is -0.05 to 0.18 €/kWh, rising by 0.01 each
        // hour. Their mean of 65 €/MWh gives the 0.0650 average.
        for (int i = 0; i < 24; i++)
            values[i] = 10 * i - 50;
        DayPages.serve(data.getRoot().toPath(), DayPages.AUTO, DayPages.date(0), 8744, values);
        PriceServer.start(data.getRoot().toPath());
        final PricesFragment page = DayPages.open(PricesFragment.newInstance(1));
        DayPages.waitFor(() -> page.pAdapter != null);

        assertEquals("-0.0500", page.priceLow.getText().toString());
        assertEquals("00:00h", page.timeLow.getText().toString());
        assertEquals("0.1800", page.priceHigh.getText().toString());
        assertEquals("23:00h", page.timeHigh.getText().toString());
        assertEquals("0.0650", page.priceMid.getText().toString());
        // a low surplus price is bad news: shown in the high-price colour
        assertEquals(page.activity.getColor(R.color.high_price), page.priceLow.getCurrentTextColor());
        // negative prices: the floor 10% below the lowest, and a zero line beside the average one
        assertEquals(-0.055f, page.mChart.getAxisLeft().minimum, 1e-6f);
        assertEquals(0f, page.mChart.getAxisLeft().limitLines.get(1).limit, 0f);
        assertEquals(24, page.pAdapter.getGroupCount());
        // The served €/MWh values are cached in €/kWh, joined by underscores as
        // "-0.0500_-0.0400_...", which is the same string that cached() builds.
        assertEquals(DayPages.cached(-0.05, 0.01, "_"), DayPages.prefs().getString(DayPages.date(0) + "-auto", null));

        // building the page again on the same fragment keeps the average
        page.checkPrices();
        assertEquals("0.0650", page.priceMid.getText().toString());
    }

    @Test
    public void failedDownloadHidesTheDayAndTomorrowWaits() throws Exception {
        // The server starts on an empty folder, so no day file is found and the download fails.
        PriceServer.start(data.getRoot().toPath());
        final PricesFragment today = DayPages.open(PricesFragment.newInstance(1));
        DayPages.waitFor(() -> today.mChart.getVisibility() == View.GONE);
        assertEquals(View.GONE, today.simpleExpandableListView.getVisibility());
        assertEquals(View.GONE, today.wait1.getVisibility());
        // A failed day writes nothing under the date plus "-auto".
        assertFalse(DayPages.prefs().contains(DayPages.date(0) + "-auto"));

        // before 20:23 tomorrow waits at once, after it the failed download leads to the same views
        final PricesFragment tomorrow = DayPages.open(PricesFragment.newInstance(2));
        DayPages.waitFor(() -> tomorrow.wait1.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tomorrow.noData.getVisibility());
        assertEquals(View.VISIBLE, tomorrow.wait2.getVisibility());
        assertEquals(View.GONE, tomorrow.mChart.getVisibility());
    }

    @Test
    public void calculatorPricesWattsAndTimeAcrossMidnight() {
        DayPages.prefs().edit()
                .putString(DayPages.date(0) + "-auto", DayPages.cached(0.10, 0.01, "_"))
                .putString(DayPages.date(1) + "-auto", DayPages.cached(0.05, 0.01, "_")).commit();
        // Prices come from the preferences alone; no server is started in this test.
        final PricesFragment page = DayPages.open(PricesFragment.newInstance(1));
        final View row = page.pAdapter.getChildView(22, 0, true, null, page.simpleExpandableListView);
        final ChildViewHolder holder = (ChildViewHolder) row.getTag();
        // Before any pick, the row shows a zero cost.
        assertEquals("0.00", holder.costView.getText().toString());

        pick(holder.spinnerHours, 3);
        pick(holder.spinnerMins, 30);
        pick(holder.spinnerWatts, 3);
        // 2 kW from 22:00 for 3 h 30 m: today 22 and 23, tomorrow 0 and half of tomorrow 1
        assertEquals("1.46", holder.costView.getText().toString());

        // 1 kW from yesterday 22:00 for 26 h 30 m: yesterday 22 and 23, all of today, half of tomorrow 0
        DayPages.prefs().edit()
                .putString(DayPages.date(-1) + "-auto", DayPages.cached(0.20, 0, "_"))
                .putString(DayPages.date(1) + "-auto", DayPages.cached(0.30, 0, "_")).commit();
        // Today keeps its 0.10 + 0.01h prices; only yesterday and tomorrow are replaced by flat
        // 0.20 and 0.30.
        final PricesFragment yesterday = DayPages.open(PricesFragment.newInstance(0));
        final ChildViewHolder longRun = (ChildViewHolder) yesterday.pAdapter.getChildView(22, 0, true, null, yesterday.simpleExpandableListView).getTag();
        pick(longRun.spinnerWatts, 1);
        pick(longRun.spinnerHours, 26);
        pick(longRun.spinnerMins, 30);
        // 0.40 + (2.40 + 0.01 x 276) + 0.15 = 0.40 + 5.16 + 0.15 = 5.71, at 1 kW.
        assertEquals("5.71", longRun.costView.getText().toString());
    }

    /**
     * Feeds a position to a spinner in the order the row expects: touch, select, then
     * onItemSelected called directly. setSelection alone reaches the listener only after layout
     * and the looper run, and neither runs here.
     */
    private static void pick(Spinner spinner, int position) {
        final TimeSpinnerListener listener = (TimeSpinnerListener) spinner.getOnItemSelectedListener();
        listener.onTouch(spinner, null);
        spinner.setSelection(position);
        listener.onItemSelected(spinner, null, position, position);
    }
}
