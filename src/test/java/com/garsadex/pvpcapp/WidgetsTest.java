/*
 * Checks the four home-screen widget providers through the shadow widget manager. Each is rendered
 * from a day cached in the preferences under today's date and zone 1. Each is refreshed by its
 * hourly alarm and by a tap, and its hourly alarm is cancelled when it is disabled. A second test
 * serves a flat day for the widgets to download, then removes it to see them leave their loading
 * state. cache writes the day the widgets read, and view and text look inside a widget's rendered
 * view.
 */
package com.garsadex.pvpcapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The four home-screen widgets, from the cached day and from the price service. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {
    /**
     * Expected colour filters: red when the current hour is the day's highest, green when it is
     * the lowest, amber when every hour costs the same.
     */
    private static final int GREEN = 0xFF70CA70, RED = 0xFFFF6666, AMBER = 0xFFFFC066;
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
    private final AppWidgetManager manager = AppWidgetManager.getInstance(app);
    private final ShadowAppWidgetManager widgets = shadowOf(manager);
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    /**
     * Read once, so cache, the hour label and the alarm time all use the same hour.
     */
    private final int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

    @Test
    public void lightWidgetShowsCachedDay() {
        cachedDay(PvpcAppWidgetProvider.class, R.layout.widget_layout, true);
    }

    @Test
    public void darkWidgetShowsCachedDay() {
        cachedDay(PvpcAppWidgetProviderDark.class, R.layout.widget_layout_dark, true);
    }

    @Test
    public void smallDarkWidgetShowsCachedDay() {
        cachedDay(PvpcAppWidgetProviderDarkSmall.class, R.layout.widget_layout_dark_small, false);
    }

    @Test
    public void smallLightWidgetShowsCachedDay() {
        cachedDay(PvpcAppWidgetProviderSmall.class, R.layout.widget_layout_small, false);
    }

    @Test
    public void widgetsDownloadAMissingDayOrLeaveTheirLoadingState() throws Exception {
        final Path data = Files.createTempDirectory("widgets");
        // Each hour gets two values, 100 for geo 8741 and 300 for geo 8744. replace then drops the
        // comma left after the last entry so the JSON stays valid.
        final StringBuilder json = new StringBuilder("{\"indicator\":{\"values\":[");
        for (int i = 0; i < 24; i++)
            json.append("{\"value\":100.0,\"geo_id\":8741},{\"value\":300.0,\"geo_id\":8744},");
        // The day file is written under the PVPC address before serve, which copies only
        // stubs/data and writes no days when given no offsets.
        Files.createDirectories(data.resolve(SampleData.PVPC));
        Files.writeString(data.resolve(SampleData.PVPC).resolve(SampleData.date(0) + ".json"), json.append("]}}").toString().replace(",]", "]"));
        SampleData.serve(data);
        final Class<?>[] kinds = {PvpcAppWidgetProvider.class, PvpcAppWidgetProviderDark.class,
                PvpcAppWidgetProviderDarkSmall.class, PvpcAppWidgetProviderSmall.class};
        final int[] layouts = {R.layout.widget_layout, R.layout.widget_layout_dark, R.layout.widget_layout_dark_small, R.layout.widget_layout_small};
        for (int kind = 0; kind < 4; kind++) {
            // Preferences are cleared for each kind, so every widget must download the day itself
            // instead of reading what the one before cached.
            prefs.edit().clear().commit();
            final int id = widgets.createWidget(kinds[kind].asSubclass(AppWidgetProvider.class), layouts[kind]);
            // 100 €/MWh is shown as 0.1000 €/kWh.
            assertTrue(SampleData.await(() -> "0.1000".equals(text(id, R.id.priceNow))));
            // Península's values only, cached as the day page caches them; flat prices are amber
            assertEquals("0.1000-".repeat(24), prefs.getString(SampleData.date(0) + "-1", null));
            // All 24 hours are equal, so the colour is amber.
            assertEquals(new PorterDuffColorFilter(AMBER, PorterDuff.Mode.SRC_ATOP), ((ImageView) view(id, R.id.color)).getColorFilter());
        }
        // the service has no day for this date: the spinner gives way to the update button
        Files.delete(data.resolve(SampleData.PVPC).resolve(SampleData.date(0) + ".json"));
        // With the file gone and the cache cleared, every kind must hide its spinner, show the
        // update button and leave the price empty.
        for (int kind = 0; kind < 4; kind++) {
            prefs.edit().clear().commit();
            final int id = widgets.createWidget(kinds[kind].asSubclass(AppWidgetProvider.class), layouts[kind]);
            assertTrue(SampleData.await(() -> view(id, R.id.pbar).getVisibility() == View.GONE));
            assertEquals(View.VISIBLE, view(id, R.id.update).getVisibility());
            assertEquals("", text(id, R.id.priceNow));
        }
    }

    /** Creates the widget over a cached day, refreshes it, and removes it. */
    private void cachedDay(Class<? extends AppWidgetProvider> provider, int layout, boolean large) {
        // The current hour costs 0.2000 and every other hour 0.1000.
        cache(0.2);
        final int id = widgets.createWidget(provider, layout);
        final String h = String.format(Locale.ENGLISH, "%02d", hour);
        // The label spans the current hour: at 9 it reads 09:00 - 09:59h.
        assertEquals(h + ":00 - " + h + ":59h", text(id, R.id.hour));
        assertEquals("0.2000", text(id, R.id.priceNow));
        assertEquals("\u20ac/kWh", text(id, R.id.kwh));
        if (large) {
            assertEquals("0.2000", text(id, R.id.highestPrice));
            assertEquals("0.1000", text(id, R.id.lowestPrice));
            // The mean is (23 x 0.1 + 0.2) / 24 = 2.5 / 24 = 0.10417, shown as 0.1042.
            assertEquals("0.1042", text(id, R.id.middlePrice));
        }
        // The current hour is the day's highest, hence red.
        assertEquals(new PorterDuffColorFilter(RED, PorterDuff.Mode.SRC_ATOP), ((ImageView) view(id, R.id.color)).getColorFilter());
        assertEquals(View.GONE, view(id, R.id.pbar).getVisibility());
        assertEquals(View.VISIBLE, view(id, R.id.update).getVisibility());

        // its hourly alarm, at the next hour's :00:01, refreshes it
        assertEquals(1, alarms.getScheduledAlarms().size());
        final ShadowAlarmManager.ScheduledAlarm next = alarms.getScheduledAlarms().get(0);
        // The modulo makes an alarm set at 23 read 00:00:01.
        assertEquals(String.format(Locale.ENGLISH, "%02d:00:01", (hour + 1) % 24),
                new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(next.triggerAtTime));
        // The cache is changed before the alarm fires, so the new price can only come from the
        // widget rereading it; 0.05 is now the lowest, hence green.
        cache(0.05);
        alarms.fireAlarm(next);
        ShadowLooper.idleMainLooper();
        assertEquals("0.0500", text(id, R.id.priceNow));
        assertEquals(new PorterDuffColorFilter(GREEN, PorterDuff.Mode.SRC_ATOP), ((ImageView) view(id, R.id.color)).getColorFilter());
        // its tap refreshes it; the large ones, fitted to their minimum size, 180 x 110 dp, keep it inside
        cache(0.3);
        // The large widgets are given their minimum size before the tap, so the layout check below
        // runs at 180 x 110 dp.
        if (large) {
            final Bundle size = new Bundle();
            size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 180);
            size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 110);
            manager.updateAppWidgetOptions(id, size);
        }
        view(id, R.id.update).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("0.3000", text(id, R.id.priceNow));
        if (large) {
            final View widget = widgets.getViewFor(id), update = view(id, R.id.update);
            final float dp = app.getResources().getDisplayMetrics().density;
            // Measures at exactly 180 x 110 dp converted to pixels with the screen density, then
            // lays out at that size.
            widget.measure(View.MeasureSpec.makeMeasureSpec(Math.round(180 * dp), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.round(110 * dp), View.MeasureSpec.EXACTLY));
            widget.layout(0, 0, widget.getMeasuredWidth(), widget.getMeasuredHeight());
            // Maps the update button's bounds into the widget's coordinates; they must be
            // non-empty and lie wholly inside the widget.
            final Rect bounds = new Rect(0, 0, update.getWidth(), update.getHeight());
            ((ViewGroup) widget).offsetDescendantRectToMyCoords(update, bounds);
            assertTrue(bounds.toString(), !bounds.isEmpty() && new Rect(0, 0, widget.getWidth(), widget.getHeight()).contains(bounds));
        }

        // removing the last one cancels the hourly alarm
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setClass(app, provider));
        // The disable broadcast is handled on the main looper, after which no alarm may remain.
        ShadowLooper.idleMainLooper();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    /** Today's Península prices: 0.1000 every hour but the current one. */
    private void cache(double now) {
        // Locale.ENGLISH keeps the decimal point, giving 24 values such as 0.1000- joined with no
        // separator, under the date followed by -1.
        final StringBuilder day = new StringBuilder();
        for (int i = 0; i < 24; i++)
            day.append(String.format(Locale.ENGLISH, "%.4f-", i == hour ? now : 0.1));
        prefs.edit().putString(SampleData.date(0) + "-1", day.toString()).commit();
    }

    /**
     * Looks inside the view the shadow manager rendered for the widget id.
     */
    private View view(int id, int viewId) {
        return widgets.getViewFor(id).findViewById(viewId);
    }

    private String text(int id, int viewId) {
        return ((TextView) view(id, viewId)).getText().toString();
    }
}
