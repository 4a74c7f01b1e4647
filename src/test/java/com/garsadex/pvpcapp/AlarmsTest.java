/*
 * Robolectric tests that drive the app's alarm code through shared preferences, the shadow
 * AlarmManager and the shadow NotificationManager. One test taps a page's alarm icon and fires the
 * alarm it sets. One sends boot and daily-arm broadcasts and checks which alarms are rebuilt from
 * stored keys. One serves price files from a temporary folder and checks when the daily notice is
 * posted. Each test writes preference state first, then lets the main looper or SampleData.await
 * run the app's work before asserting.
 */
package com.garsadex.pvpcapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import unnamed.PvpcDayFragment;

/** Hour alarms, their notification, re-arming after a reboot, the daily tomorrow notice. */
@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The app reads this preference file, so the tests write their state here before triggering
     * it.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void hourAlarmIconOnTomorrowsPageTogglesAlarmThatPostsItsNotification() {
        final StringBuilder day = new StringBuilder();
        // Hour i costs 0.1 + i/100, so hour 15 costs 0.2500, the price that appears in the alarm
        // key and in the notification.
        for (int i = 0; i < 24; i++)
            day.append(String.format(Locale.ENGLISH, "%.4f-", 0.1 + i / 100.0));
        // Tomorrow's prices, stored as one dash-ended string under its yyyy-MM-dd date plus "-1".
        prefs.edit().putString(SampleData.date(1) + "-1", day.toString()).commit();
        final PvpcDayFragment page = PvpcDayFragment.newInstance(2);
        final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();
        final View icon = alarmIcon(page, 15);
        // The key format is alarm_<hour>_<day of month>_<price>; substring(8) keeps only the day
        // from yyyy-MM-dd.
        final String key = "alarm_15_" + SampleData.date(1).substring(8) + "_0.2500";

        // without the exact-alarm permission the settings screen opens and nothing is set
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        icon.performClick();
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        icon.performClick();
        assertEquals("Alarma programada", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.contains(key));
        // The icon is looked up again so its alpha reflects the adapter's current state: 0.7 when
        // armed, 0.07 when not.
        assertEquals(0.7f, alarmIcon(page, 15).getAlpha(), 0f);
        // Tapped alarms fire one second past the hour, unlike the re-armed ones checked in the
        // reboot test.
        assertEquals(SampleData.date(1) + " 15:00:01", time("yyyy-MM-dd HH:mm:ss", alarms.getScheduledAlarms().get(0)));
        icon.performClick();
        assertEquals("Alarma eliminada", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.contains(key));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals(0.07f, alarmIcon(page, 15).getAlpha(), 0f);

        // A third tap arms the alarm again so it can be fired.
        icon.performClick();
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        ShadowLooper.idleMainLooper();
        final Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("15:00h - Precio 0.2500 \u20ac/kWh", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Alarma de precio", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("PVPCApp", notification.getChannelId());
        assertEquals(InitActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // Firing clears the stored key, so a later reboot will not re-arm this alarm.
        assertFalse(prefs.contains(key));
    }

    @Test
    public void rebootReArmsStoredAlarmsAndTheDailyOneWhileNotifyIsOn() {
        final String day = SampleData.date(1).substring(8);
        // With notify set to false the daily alarm stays out, so the boot broadcast must arm only
        // the stored hour.
        prefs.edit().putInt("alarm_9_" + day + "_0.1234", 1).putBoolean("notify", false).commit();
        app.sendBroadcast(new Intent("android.intent.action.BOOT_COMPLETED"));
        ShadowLooper.idleMainLooper();
        final List<ScheduledAlarm> stored = alarms.getScheduledAlarms();
        assertEquals(1, stored.size());
        // Only the day and time are compared, since the stored key carries no month.
        assertEquals(day + " 09:00:00", time("dd HH:mm:ss", stored.get(0)));
        final Intent hour = shadowOf(stored.get(0).operation).getSavedIntent();
        assertEquals("0.1234", hour.getStringExtra("price"));
        assertEquals("9", hour.getStringExtra("hour"));

        prefs.edit().putBoolean("notify", true).commit();
        // With notify on, this broadcast adds the daily alarm next to the stored one.
        app.sendBroadcast(new Intent("myIntent"));
        ShadowLooper.idleMainLooper();
        assertEquals(2, alarms.getScheduledAlarms().size());
        assertDailyAlarm();
    }

    @Test
    public void dailyAlarmPostsTomorrowNoticeOnlyOnceTheServiceHasTomorrow() throws Exception {
        final Path data = Files.createTempDirectory("alarms");
        Files.createDirectories(data.resolve(SampleData.PVPC));
        // A day file whose value list is empty.
        Files.writeString(data.resolve(SampleData.PVPC).resolve(SampleData.date(1) + ".json"), "{\"indicator\":{\"values\":[]}}");
        SampleData.serve(data);
        final Intent daily = new Intent(app, AlarmReceiver.class).putExtra("tomorrow", true);

        // not published yet: no notice, and the next day's alarm is armed again
        app.sendBroadcast(daily);
        // The receiver answers asynchronously, so the test polls with SampleData.await instead of
        // idling the looper.
        assertTrue(SampleData.await(() -> !alarms.getScheduledAlarms().isEmpty()));
        assertDailyAlarm();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // published, with notify off: the notice, and no new alarm
        alarms.getScheduledAlarms().forEach(alarm -> ((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).cancel(alarm.operation));
        prefs.edit().putBoolean("notify", false).commit();
        // This second serve call is what the test treats as tomorrow being published.
        SampleData.serve(data, 1);
        app.sendBroadcast(daily);
        assertTrue(SampleData.await(() -> !shadowOf(notifications).getAllNotifications().isEmpty()));
        assertEquals("Precios de ma\u00f1ana disponibles", shadowOf(notifications).getAllNotifications().get(0)
                .extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    private static View alarmIcon(PvpcDayFragment page, int hour) {
        return page.adapter.getGroupView(hour, false, null, page.pricesList).findViewById(R.id.alarm);
    }

    private static String time(String pattern, ScheduledAlarm alarm) {
        // Formats in the default zone, so expected times are local wall-clock times.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(alarm.triggerAtTime);
    }

    /** The daily alarm: request 4000 to AlarmReceiver with tomorrow=true, at the next 20:23:01. */
    private void assertDailyAlarm() {
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getRequestCode() != 4000)
                continue;
            assertTrue(shadowOf(alarm.operation).getSavedIntent().getBooleanExtra("tomorrow", false));
            assertEquals("20:23:01", time("HH:mm:ss", alarm));
            final long ahead = alarm.triggerAtTime - System.currentTimeMillis();
            // The daily alarm must be the next 20:23:01, no more than one day from now.
            assertTrue(ahead > 0 && ahead <= 24 * 3600 * 1000L);
            return;
        }
        throw new AssertionError("no daily alarm");
    }
}
