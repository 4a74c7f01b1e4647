/*
 * Robolectric tests of the 30-day evolution pages for PVPC and self-consumption prices. serve()
 * writes three series files (min, mid and max), each with one line per month, into PriceServer's
 * folders and starts the server. A page is then hosted and awaited, and its title, averages, line
 * chart, limit lines, bars and colours are checked. Radio buttons switch the series, and the range
 * picker and month spinner change the window. A second visit after the files are deleted expects
 * the same numbers from the page's cache.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;

import com.garsadex.pvpcapp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.Locale;

import pricefeed.PriceServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EvolutionPagesTest {
    // PriceLoader's addresses: PVPC Península min/mid/max, then self-consumption min/mid/max
    private static final String[] PVPC = {
            "aHR0cHM6Ly90aGVtYXVzb2Z0LmNvbS93c2VydmljZS9wcmljZXNfcHZwYy9kYXlzcG1pbi50eHQ",
            "aHR0cHM6Ly90aGVtYXVzb2Z0LmNvbS93c2VydmljZS9wcmljZXNfcHZwYy9kYXlzcC50eHQ",
            "aHR0cHM6Ly90aGVtYXVzb2Z0LmNvbS93c2VydmljZS9wcmljZXNfcHZwYy9kYXlzcG1heC50eHQ"};
    private static final String[] AUTO = {
            "aHR0cHM6Ly90aGVtYXVzb2Z0LmNvbS93c2VydmljZS9wcmljZXNfYXV0by9kYXlzcG1pbkEyLnR4dA",
            "aHR0cHM6Ly90aGVtYXVzb2Z0LmNvbS93c2VydmljZS9wcmljZXNfYXV0by9kYXlzcEEyLnR4dA",
            "aHR0cHM6Ly90aGVtYXVzb2Z0LmNvbS93c2VydmljZS9wcmljZXNfYXV0by9kYXlzcG1heEEyLnR4dA"};

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    /**
     * Serves 13 month lines of 3 days each, oldest first; month m costs base + 0.01 m, the min
     * series 0.05 less and the max 0.05 more. The last 30 days are months 3 to 12.
     */
    private void serve(String[] addresses, String separator, double base) throws Exception {
        // Series 0, 1 and 2 shift every price by -0.05, 0 and +0.05. With base 0.10, month 3 is
        // 0.08, 0.13 and 0.18.
        for (int series = 0; series < 3; series++) {
            final StringBuilder body = new StringBuilder();
            for (int month = 0; month < 13; month++) {
                // Each line holds three equal prices, each followed by the separator. For example,
                // month 0 of the mid series at base 0.10 is "0.1000-0.1000-0.1000-".
                for (int day = 0; day < 3; day++)
                    body.append(String.format(Locale.ENGLISH, "%.4f", base + 0.01 * month + 0.05 * (series - 1))).append(separator);
                body.append('\n');
            }
            final Path folder = data.getRoot().toPath().resolve(PriceServer.folder(addresses[series]));
            Files.createDirectories(folder);
            Files.writeString(folder.resolve("data.json"), body);
        }
        PriceServer.start(data.getRoot().toPath());
    }

    private PvpcEvolutionFragment openPvpc() throws Exception {
        final PvpcEvolutionFragment page = DayPages.open(new PvpcEvolutionFragment());
        // Waits for the title to be filled, since every assertion needs the loaded days.
        DayPages.waitFor(() -> page.titleText.getText().length() > 0);
        return page;
    }

    @Test
    public void pvpcPageLoadsDrawsSwitchesSeriesAndCachesTheDay() throws Exception {
        serve(PVPC, "-", 0.10);
        final PvpcEvolutionFragment page = openPvpc();
        assertEquals("EVOLUCIÓN 30 DÍAS", page.titleText.getText().toString());
        // The mid series over months 3 to 12 runs from 0.13 to 0.22, so its mean is (0.13 + 0.22)
        // / 2 = 0.175. The average limit line takes the same value.
        assertEquals("Media: 0.1750 €/kWh", page.currentPriceText.getText().toString());
        assertEquals(30, page.lineChart.data.dataSets.get(0).entries.size());
        assertEquals(0.175f, page.lineChart.getAxisLeft().limitLines.get(0).limit, 1e-5f);
        // the default "12 meses" bars: months 12 down to 1
        assertEquals("Media: 0.1650 €/kWh", page.averagePriceText.getText().toString());

        // The min series is 0.05 lower throughout, mean 0.125. Its first point, month 3, is 0.10 +
        // 0.03 - 0.05 = 0.08.
        page.lowRadio.performClick();
        assertEquals("Media: 0.1250 €/kWh", page.currentPriceText.getText().toString());
        assertEquals(0.08f, page.lineChart.data.dataSets.get(0).entries.get(0).getY(), 1e-5f);
        assertEquals(page.context.getColor(R.color.low_price), ((ColorDrawable) page.titleText.getBackground()).getColor());
        page.highRadio.performClick();
        assertEquals("Media: 0.2250 €/kWh", page.currentPriceText.getText().toString());

        // a second visit the same day reads the cache: nothing is served any more
        for (String address : PVPC)
            Files.delete(data.getRoot().toPath().resolve(PriceServer.folder(address)).resolve("data.json"));
        // Opened with no waitFor and with no served file left. The cached day must fill the title,
        // the average and the 30 points by the time the page is hosted.
        final PvpcEvolutionFragment again = DayPages.open(new PvpcEvolutionFragment());
        assertEquals("EVOLUCIÓN 30 DÍAS", again.titleText.getText().toString());
        assertEquals("Media: 0.1750 €/kWh", again.currentPriceText.getText().toString());
        assertEquals(30, again.lineChart.data.dataSets.get(0).entries.size());
    }

    @Test
    public void selfConsumptionPageFillsToZeroAroundNegativePrices() throws Exception {
        // Base -0.05 puts the mid series at -0.02 to 0.07 over the last 30 days (mean 0.025) and
        // months 1 to 12 at -0.04 to 0.07 (mean 0.015).
        serve(AUTO, "_", -0.05);
        final SelfConsumptionEvolutionFragment page = DayPages.open(new SelfConsumptionEvolutionFragment());
        DayPages.waitFor(() -> page.headerText.getText().length() > 0);
        assertEquals("EVOLUCIÓN 30 DÍAS", page.headerText.getText().toString());
        assertEquals("Media: 0.0250 €/kWh", page.priceText.getText().toString());
        assertEquals("Media: 0.0150 €/kWh", page.averageText.getText().toString());
        // the lowest minimum (month 3: -0.07) sets the floor and adds a zero line before the average
        assertEquals(-0.07f, page.lineChart.getAxisLeft().minimum, 1e-5f);
        assertEquals(0f, page.lineChart.getAxisLeft().limitLines.get(0).limit, 0f);
        assertEquals(0.025f, page.lineChart.getAxisLeft().limitLines.get(1).limit, 1e-5f);
        // Lays out the chart and draws it into a 600 x 400 bitmap so its drawing runs over prices
        // below zero. Nothing is asserted on the pixels; the test only needs the drawing not to
        // throw.
        page.lineChart.layout(0, 0, 600, 400);
        page.lineChart.draw(new Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)));

        page.highRadio.performClick();
        assertEquals("Media: 0.0750 €/kWh", page.priceText.getText().toString());
        // a high surplus price is good news: the low-price colour
        assertEquals(page.activity.getColor(R.color.low_price), ((ColorDrawable) page.headerText.getBackground()).getColor());

        for (String address : AUTO)
            Files.delete(data.getRoot().toPath().resolve(PriceServer.folder(address)).resolve("data.json"));
        // The same cache check as for PVPC, now with the self-consumption files deleted.
        final SelfConsumptionEvolutionFragment again = DayPages.open(new SelfConsumptionEvolutionFragment());
        assertEquals("EVOLUCIÓN 30 DÍAS", again.headerText.getText().toString());
        assertEquals("Media: 0.0250 €/kWh", again.priceText.getText().toString());
    }

    @Test
    public void rangePickedInThePickerSetsTheWindowAndTitle() throws Exception {
        serve(PVPC, "-", 0.10);
        final PvpcEvolutionFragment page = openPvpc();
        // The period button adds the picker fragment, and idling lets that transaction run before
        // isAdded is checked.
        page.periodButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page.calendarPicker.isAdded());
        final Calendar day = Calendar.getInstance();
        // The start is 9 days back and the end 7 days later, that is 2 days back: 8 days counted
        // inclusively.
        day.add(Calendar.DATE, -9);
        page.calendarPicker.startPicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        day.add(Calendar.DATE, 7);
        page.calendarPicker.endPicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        ((AlertDialog) page.calendarPicker.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idled after the positive button so that the work it posts reaches the page before the
        // checks.
        ShadowLooper.idleMainLooper();

        // 9 to 2 days ago: values 29..36, months 9, 10 x3, 11 x3, 12
        assertEquals("EVOLUCIÓN 8 DÍAS", page.titleText.getText().toString());
        // The mid values of those days are 0.19 + 3 x 0.20 + 3 x 0.21 + 0.22 = 1.64, and 1.64 / 8
        // = 0.205.
        assertEquals("Media: 0.2050 €/kWh", page.currentPriceText.getText().toString());
        assertEquals(8, page.lineChart.data.dataSets.get(0).entries.size());
        assertEquals(0.205f, page.lineChart.getAxisLeft().limitLines.get(0).limit, 1e-5f);
    }

    @Test
    public void monthSpinnerSetsTheMonthlyBarsAndTheirAverage() throws Exception {
        serve(PVPC, "-", 0.10);
        final PvpcEvolutionFragment page = openPvpc();
        // By default there is one bar for each of 12 months.
        assertEquals(12, page.barChart.data.dataSet.entries.size());
        // Position 2 leaves three bars, months 10 to 12. Spinner passes a selection to its
        // listener only after layout on the main looper, hence the idle.
        page.monthSpinner.setSelection(2);
        ShadowLooper.idleMainLooper();
        // (0.20 + 0.21 + 0.22) / 3 = 0.21.
        assertEquals("Media: 0.2100 €/kWh", page.averagePriceText.getText().toString());
        // oldest month first: 0.20, 0.21, 0.22
        assertEquals(3, page.barChart.data.dataSet.entries.size());
        assertEquals(0.20f, page.barChart.data.dataSet.entries.get(0).getY(), 1e-5f);
        assertEquals(0.21f, page.barChart.getAxisLeft().limitLines.get(0).limit, 1e-5f);
    }
}
