/*
 * Covers the launch path from InitActivity to MainActivity and shares its helpers with
 * MainMenuTest. launch follows the intent InitActivity starts, page finds the fragment tagged page
 * plus its position, and text reads one TextView. One test checks a saved zone's prices for today
 * and yesterday and that the day gets cached in the preferences. The other serves no days and
 * expects today's page to stay empty and uncached.
 */
package com.garsadex.pvpcapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static MainActivity launch() {
        final InitActivity splash = Robolectric.buildActivity(InitActivity.class).setup().get();
        final Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        // Fails early if InitActivity leads anywhere other than MainActivity.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /**
     * Position 0 is yesterday and 1 is today; page returns null views for fragments not yet
     * created.
     */
    static View page(MainActivity main, int position) {
        return main.getFragmentManager().findFragmentByTag("page" + position).getView();
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTodaysPvpcPricesOfTheSavedZone() throws Exception {
        SampleData.serve(folder.getRoot().toPath(), -1, 0, 1);
        // commit writes synchronously, so MainActivity already reads zone type 2 when it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("type", 2).commit();
        final MainActivity main = launch();
        assertEquals("PRECIO PVPC", main.titleView.getText().toString());
        assertEquals("Ceuta y Melilla", main.subtitleView.getText().toString());
        assertTrue(SampleData.await(() -> !text(page(main, 1), R.id.priceLow).isEmpty()));
        // Ceuta y Melilla's sample day: lowest 88.3 €/MWh at 04:00, highest 222.9 at 20:00
        assertEquals("0.0883", text(page(main, 1), R.id.priceLow));
        assertEquals("0.2229", text(page(main, 1), R.id.priceHigh));
        // The day is cached under its date, a dash and the zone type.
        assertTrue(main.prefs.contains(SampleData.date(0) + "-2"));
        main.viewPager.setCurrentItem(0, false);
        assertTrue(SampleData.await(() -> !text(page(main, 0), R.id.priceLow).isEmpty()));
        // Yesterday is served with factor 0.9: 88.3 x 0.9 = 79.47, rounded to 79.5 and shown as
        // 0.0795.
        assertEquals("0.0795", text(page(main, 0), R.id.priceLow));
    }

    @Test
    public void aDayTheServiceDoesNotHaveLeavesThePageWithoutData() throws Exception {
        // No offsets: only stubs/data is copied, so the service has no price day at all.
        SampleData.serve(folder.getRoot().toPath());
        final MainActivity main = launch();
        // The list and chart are hidden and the summary texts stay empty when the day is missing.
        assertTrue(SampleData.await(() -> page(main, 1).findViewById(R.id.listPrices).getVisibility() == View.GONE));
        assertEquals(View.GONE, page(main, 1).findViewById(R.id.barChart).getVisibility());
        assertTrue(text(page(main, 1), R.id.priceLow).isEmpty());
        // Nothing is cached for today under the default zone 1.
        assertTrue(!main.prefs.contains(SampleData.date(0) + "-1"));
    }
}
