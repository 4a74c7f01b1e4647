/*
 * Checks the main screen's options menu once the sample days for yesterday, today and tomorrow
 * have loaded. It covers choosing a zone, switching between self-consumption and PVPC, forcing an
 * update, toggling the daily notification alarm and the about dialog. It also checks that the logo
 * tap switches to night mode with dark rows. started does the common serving, launching and
 * waiting. page and text come from StartTest, and each choice is confirmed through main.prefs.
 */
package com.garsadex.pvpcapp;

import static com.garsadex.pvpcapp.StartTest.launch;
import static com.garsadex.pvpcapp.StartTest.page;
import static com.garsadex.pvpcapp.StartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.util.Calendar;

import unnamed.PricesFragment;
import unnamed.PvpcDayFragment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Offsets -1, 0 and 1 serve yesterday, today and tomorrow. The test waits on page 1, today,
     * because its low price fills in only after the download posts to the main looper.
     */
    private MainActivity started() throws Exception {
        SampleData.serve(folder.getRoot().toPath(), -1, 0, 1);
        final MainActivity main = launch();
        assertTrue(SampleData.await(() -> !text(page(main, 1), R.id.priceLow).isEmpty()));
        return main;
    }

    @Test
    public void zoneStoresTheChosenZoneAndShowsItsPrices() throws Exception {
        final MainActivity main = started();
        Shadows.shadowOf(main).clickMenuItem(R.id.zone);
        final Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cym).performClick();
        dialog.findViewById(R.id.button).performClick();
        assertFalse(dialog.isShowing());
        // The zone is stored as type 2, the value StartTest seeds for Ceuta y Melilla; the default
        // 1 would only come back if nothing were stored.
        assertEquals(2, main.prefs.getInt("type", 1));
        assertEquals("Ceuta y Melilla", main.subtitleView.getText().toString());
        // 0.0883 is Ceuta y Melilla's low for today, so the page has reloaded for the new zone.
        assertTrue(SampleData.await(() -> "0.0883".equals(text(page(main, 1), R.id.priceLow))));
    }

    @Test
    public void autoAndPvpcSwitchTheFunction() throws Exception {
        final MainActivity main = started();
        Shadows.shadowOf(main).clickMenuItem(R.id.auto);
        // Each read uses the other value as its default, so the assertion holds only if the key
        // was really written: 2 for self-consumption, 1 for PVPC.
        assertEquals(2, main.prefs.getInt("function", 1));
        assertEquals("AUTOCONSUMO", main.titleView.getText().toString());
        assertEquals("España", main.subtitleView.getText().toString());
        // The page1 fragment class follows the chosen function.
        assertTrue(main.getFragmentManager().findFragmentByTag("page1") instanceof PricesFragment);
        Shadows.shadowOf(main).clickMenuItem(R.id.pvpc);
        assertEquals(1, main.prefs.getInt("function", 2));
        assertEquals("PRECIO PVPC", main.titleView.getText().toString());
        assertTrue(main.getFragmentManager().findFragmentByTag("page1") instanceof PvpcDayFragment);
    }

    @Test
    public void updateDownloadsTheShownDaysAgain() throws Exception {
        final MainActivity main = started();
        // The unscaled sample low before the update.
        assertEquals("0.0849", text(page(main, 1), R.id.priceLow));
        // the service now has other prices for today
        SampleData.day(folder.getRoot().toPath(), SampleData.PVPC, 0, Files.readString(java.nio.file.Path.of("stubs/sample/pvpc.json")), 2);
        // Today's PVPC file has just been rewritten with factor 2, so 84.9 becomes 169.8 and the
        // low must read 0.1698 after the update.
        Shadows.shadowOf(main).clickMenuItem(R.id.update);
        // The update reloads in place, leaving the pager on today's page.
        assertEquals(1, main.viewPager.getCurrentItem());
        assertTrue(SampleData.await(() -> "0.1698".equals(text(page(main, 1), R.id.priceLow))));
    }

    @Test
    public void notifyTurnsTheDailyAlarmOffAndOn() throws Exception {
        final MainActivity main = started();
        final ShadowAlarmManager alarms = Shadows.shadowOf(main.getSystemService(AlarmManager.class));
        // armed at the start, for 20:23:01
        final Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarms.peekNextScheduledAlarm().getTriggerAtMs());
        // Compares seconds since midnight: 20 x 3600 + 23 x 60 + 1 = 73381.
        assertEquals(20 * 3600 + 23 * 60 + 1, at.get(Calendar.HOUR_OF_DAY) * 3600 + at.get(Calendar.MINUTE) * 60 + at.get(Calendar.SECOND));
        // Handing over an item that is already checked switches notifications off here: notify
        // becomes false and the alarm is cancelled.
        final RoboMenuItem checked = new RoboMenuItem(R.id.notify);
        checked.setChecked(true);
        main.onOptionsItemSelected(checked);
        assertFalse(main.prefs.getBoolean("notify", true));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        // Exact alarms are allowed in the shadow before notifications are turned on again, and the
        // looper is idled before the single new alarm is counted.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.notify));
        ShadowLooper.idleMainLooper();
        assertTrue(main.prefs.getBoolean("notify", false));
        assertEquals(1, alarms.getScheduledAlarms().size());
    }

    @Test
    public void aboutShowsTheVersionAndItsLinks() throws Exception {
        final MainActivity main = started();
        Shadows.shadowOf(main).clickMenuItem(R.id.about);
        final Dialog dialog = ShadowDialog.getLatestDialog();
        // The first text ends with the version name.
        assertTrue(((TextView) dialog.findViewById(R.id.text1)).getText().toString().endsWith("1.48"));
        // Tapping text4 starts an ACTION_VIEW intent, read back from the shadow's started
        // activities.
        dialog.findViewById(R.id.text4).performClick();
        final Intent link = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        dialog.findViewById(R.id.button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void logoRecreatesTheScreenInNightModeWithDarkRows() throws Exception {
        // MainActivity is built directly, without InitActivity. The activity is read from the
        // controller only after the tap and a looper run, so the checks see the screen as it
        // stands after the switch.
        SampleData.serve(folder.getRoot().toPath(), -1, 0, 1);
        final ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.get().findViewById(R.id.dark).performClick();
        ShadowLooper.idleMainLooper();
        final MainActivity main = screen.get();
        assertTrue(main.prefs.getBoolean("dark", false));
        assertTrue(main.getResources().getConfiguration().isNightModeActive());
        // Waits until the list is actually shown before reading its rows.
        assertTrue(SampleData.await(() -> page(main, 1).findViewById(R.id.listPrices).isShown()));
        // the hour rows lie on the dark surface; the current hour's, tinted, has light texts
        final ExpandableListView list = page(main, 1).findViewById(R.id.listPrices);
        int current = 0;
        // Builds each of the 24 group views straight from the adapter, so rows that are off-screen
        // are checked too.
        for (int hour = 0; hour < 24; hour++) {
            final View row = list.getExpandableListAdapter().getGroupView(hour, false, null, list);
            final ColorDrawable surface = (ColorDrawable) row.getBackground();
            final int text = ((TextView) row.findViewById(R.id.hour)).getCurrentTextColor();
            // An opaque background must be dark, under 0.1 luminance, with text above 0.3. A
            // translucent row counts as the current hour only if its text is above 0.7, and
            // exactly one such row must exist.
            if (surface.getAlpha() == 255)
                assertTrue(Color.luminance(surface.getColor()) < 0.1f && Color.luminance(text) > 0.3f);
            else if (Color.luminance(text) > 0.7f)
                current++;
        }
        assertEquals(1, current);
    }
}
