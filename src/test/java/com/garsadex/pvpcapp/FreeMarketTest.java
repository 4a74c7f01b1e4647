/*
 * Exercises the free-market tariff comparison screen against a local price service filled from
 * stubs/data. The long test calculates the default form and checks the sorted totals, the update
 * date and the cost breakdown. It then turns on solar surplus and a custom rate and checks the
 * larger sorted list. Next it corrupts a served file to show that a failing refresh keeps the old
 * list, and finally it reopens the screen to see the inputs restored. The second test walks
 * through the validation toasts. calculate polls for a new list adapter, and groups and line
 * flatten rows to text for comparison.
 */
package com.garsadex.pvpcapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import pricefeed.PriceServer;

/**
 * The es-rES locale is fixed because the expected strings carry Spanish texts and decimal commas.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "es-rES")
public class FreeMarketTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void calculateShowsServedTariffsCheapestFirst() throws Exception {
        // Copies stubs/data into the temporary folder with the same relative paths, so the test
        // can later rewrite a served file without touching the stubs.
        final Path data = folder.getRoot().toPath(), sample = Path.of("stubs/data");
        try (Stream<Path> files = Files.walk(sample)) {
            for (Path file : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Files.createDirectories(data.resolve(sample.relativize(file)).getParent());
                Files.copy(file, data.resolve(sample.relativize(file)));
            }
        }
        // The server is started before the activity is built, so the calculation has the copied
        // tariffs to download.
        PriceServer.start(data);
        FreeMarket market = Robolectric.buildActivity(FreeMarket.class).setup().get();

        // The default form: no solar, so the two solar-only tariffs stay out.
        final ExpandableListAdapter first = calculate(market, null);
        // Groups are sorted by total, cheapest first; each entry is the group's name and price
        // joined by a space.
        assertEquals(List.of("Tres Tramos 73,79 €", "Luz Plana 75,44 €", "Noche Azul 75,93 €"), groups(market, first));
        assertEquals("Tarifas actualizadas el 15-01-2025", market.updatedAtText.getText().toString());
        // Tres Tramos by hand: 10,76 + 1,52 power, 21,10 + 13,80 + 9,50 energy, 0,57 + 2,93 + 0,80 other.
        final View breakdown = first.getChildView(0, 0, true, null, market.priceList);
        assertEquals("P1: 4.6 kW x 30 días x 0.078 €/kW día 10,76 €", line(breakdown, R.id.textpP, R.id.costpP));
        // 12,28 is 10,76 + 1,52 of power, 44,40 is the three energy terms, 4,30 is the three other
        // items, and 12,81 is what remains up to the 73,79 total.
        assertEquals("12,28 € 44,40 € 4,30 € 12,81 €", line(breakdown, R.id.costpF, R.id.costeC, R.id.costoC, R.id.costIva));
        // 5.113 % of 57.25 is 2.927, shown rounded to 2,93.
        assertEquals("I. Eléctrico: 5.113 % s/57.25 € 2,93 €", line(breakdown, R.id.textiE, R.id.costiE));

        // Solar with a surplus and "Mi tarifa": solar-only tariffs, the battery and MI TARIFA join.
        market.solarCheckBox.setChecked(true);
        // The surplus makes the solar-only tariffs and the battery appear. The Mi tarifa fields
        // fill the custom rate; its surplus price is typed with a comma, and the reopened screen
        // below shows it back as 0.05.
        market.excessInput.setText("500");
        market.myRateCheckBox.setChecked(true);
        market.myPpInput.setText("0.1");
        market.myPvInput.setText("0.02");
        market.myEpInput.setText("0.2");
        market.myElInput.setText("0.15");
        market.myEvInput.setText("0.1");
        market.myExcInput.setText("0,05");
        // first is passed so that calculate waits for a different adapter rather than returning
        // the one already set.
        final ExpandableListAdapter second = calculate(market, first);
        assertEquals(List.of("Sol Compartido 19,78 €", "Batería Solar 23,37 €", "Tres Tramos 29,27 €", "Noche Azul 37,78 €",
                "Luz Plana 43,66 €", "MI TARIFA 48,19 €"), groups(market, second));
        // MI TARIFA is last, at index 5 of six, and is the only group whose name is checked for
        // bold.
        assertEquals(Typeface.BOLD, ((TextView) second.getGroupView(5, false, null, market.priceList).findViewById(R.id.name)).getTypeface().getStyle());
        // The battery tariff, second in the list, shows its virtual battery balance beside the
        // price.
        assertEquals("+ 9,10 € (BV)", ((TextView) second.getGroupView(1, false, null, market.priceList).findViewById(R.id.bv)).getText().toString());
        // The surplus line is -500 kWh x 0.11 €/kWh = -55,00 €, followed by the 9,10 € virtual
        // battery balance and 0,00 € of energy cost.
        final View battery = second.getChildView(1, 0, true, null, market.priceList);
        assertEquals("Excedentes: -500.0 kWh x 0.11 €/kWh -55,00 € Batería Virtual 9,10 € 0,00 €",
                line(battery, R.id.texteX, R.id.costeX, R.id.textbV, R.id.costbV, R.id.costeC));

        // A refresh that fails on its first tariff keeps the tariffs shown.
        try (Stream<Path> files = Files.walk(data)) {
            // Adds a tariff object holding only an id in front of the others in the first served
            // file, so the refresh meets it before any valid tariff.
            final Path served = files.filter(Files::isRegularFile).findFirst().get();
            Files.writeString(served, Files.readString(served).replace("\"tarifas\": [", "\"tarifas\": [{\"id\": 9},"));
        }
        market.calculateButton.performClick();
        // The error toast arrives from the background fetch, so the looper is run until it shows.
        assertTrue(SampleData.await(() -> "Error cargando tarifas".equals(ShadowToast.getTextOfLatestToast())));
        // second is still the list's adapter and keeps its six groups.
        assertEquals(6, second.getGroupCount());

        // The next visit starts from what was calculated.
        market = Robolectric.buildActivity(FreeMarket.class).setup().get();
        // A fresh activity restores the last calculated inputs, with the comma-typed surplus price
        // now written with a point.
        assertEquals("500 0.05", market.excessInput.getText() + " " + market.myExcInput.getText());
    }

    @Test
    public void badValueShowsItsToastAndDownloadsNothing() {
        // Each step fixes the previous field before breaking the next, so every toast comes from
        // one bad value: 20 is too high, a lone comma does not parse, an empty day count is
        // missing, and a custom P1 of 1 gives its own format toast.
        final FreeMarket market = Robolectric.buildActivity(FreeMarket.class).setup().get();
        market.ppInput.setText("20");
        market.calculateButton.performClick();
        assertEquals("Potencia P1 demasiado alta", ShadowToast.getTextOfLatestToast());
        market.ppInput.setText(",");
        market.calculateButton.performClick();
        assertEquals("Formato P1 incorrecto", ShadowToast.getTextOfLatestToast());
        market.ppInput.setText("4.6");
        market.daysInput.setText("");
        market.calculateButton.performClick();
        assertEquals("Faltan datos", ShadowToast.getTextOfLatestToast());
        market.daysInput.setText("30");
        market.myRateCheckBox.setChecked(true);
        market.myPpInput.setText("1");
        market.calculateButton.performClick();
        assertEquals("Formato Potencia P1 en \"Mi Tarifa\" incorrecto", ShadowToast.getTextOfLatestToast());
        // Runs anything posted to the main looper, so a started fetch would have had its chance to
        // open the dialog.
        ShadowLooper.idleMainLooper();
        // RateFetchTask never started: it would have opened its progress dialog.
        assertNull(market.infoDialog);
    }

    /**
     * Clicks calculate and then polls up to 200 times at 20 ms, about 4 s, running the main looper
     * each time, until the list holds a different adapter from before. It returns whatever adapter
     * is set, so a timeout shows up as a failed assertion on the old one; with before null, any
     * adapter ends the wait.
     */
    private static ExpandableListAdapter calculate(FreeMarket market, ExpandableListAdapter before) throws InterruptedException {
        market.calculateButton.performClick();
        final BooleanSupplier done = () -> market.priceList.getExpandableListAdapter() != before;
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return market.priceList.getExpandableListAdapter();
    }

    /**
     * Gives one "name price" string per group, in adapter order.
     */
    private static List<String> groups(FreeMarket market, ExpandableListAdapter rates) {
        final List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < rates.getGroupCount(); i++)
            rows.add(line(rates.getGroupView(i, false, null, market.priceList), R.id.name, R.id.price));
        return rows;
    }

    /**
     * Joins the texts of the given views with single spaces, without a leading space, so a row can
     * be compared as one string.
     */
    private static String line(View row, int... ids) {
        final StringBuilder text = new StringBuilder();
        for (int id : ids)
            text.append(text.length() == 0 ? "" : " ").append(((TextView) row.findViewById(id)).getText());
        return text.toString();
    }
}
