/*
 * Reschedules alarms after a boot completes or when the "myIntent" action arrives. Each
 * preferences key starting with "alarm_" is parsed into hour, day and price, and a wake-up alarm
 * to AlarmReceiver is set for that day at that hour. When "notify" is on (true by default), it
 * also schedules the next 20:23:01 alarm flagged "tomorrow".
 */
package com.garsadex.pvpcapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

public class RebootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null && (intent.getAction().equals("android.intent.action.BOOT_COMPLETED") ||
                intent.getAction().equals("myIntent"))
        ) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
            Map<String, ?> allEntries = sharedPreferences.getAll();
            for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
                // Keys look like alarm_<hour>_<day>_<price>
                if (entry.getKey().startsWith("alarm_")) {
                    // The hour, day and price come from positions 1, 2 and 3 of the key split on
                    // "_". They are passed on unchanged as extras, and hour and day are also
                    // parsed as numbers.
                    String hour = entry.getKey().split("_")[1];
                    String day = entry.getKey().split("_")[2];
                    String price = entry.getKey().split("_")[3];
                    Calendar calendar = Calendar.getInstance();
                    // Only day and time change; month and year stay current, unless the day is
                    // tomorrow's in the next month. A time already past is delivered right away.
                    Calendar tomorrow = Calendar.getInstance();
                    tomorrow.add(Calendar.DATE, 1);
                    // For example, on the 31st with day "1", tomorrow is the 1st of next month, so
                    // that calendar's month and year are kept.
                    if (tomorrow.get(Calendar.DAY_OF_MONTH) == Integer.parseInt(day)) calendar = tomorrow;
                    calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
                    calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    Intent alarmIntent = new Intent(context, AlarmReceiver.class);
                    alarmIntent.putExtra("price", price);
                    alarmIntent.putExtra("hour", hour);
                    alarmIntent.putExtra("day", day);
                    alarmIntent.putExtra("tomorrow", false);
                    // The request code is the hour and day strings joined and parsed, so hour "9"
                    // and day "15" give 915.
                    PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, Integer.parseInt(hour + day), alarmIntent, PendingIntent.FLAG_IMMUTABLE);
                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    // RTC_WAKEUP wakes the device, and delivery may fall anywhere in a 10-second
                    // window after the set time.
                    alarmManager.setWindow(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 10000, alarmPendingIntent);
                }
            }
            boolean canNotify = sharedPreferences.getBoolean("notify", true);
            // Set alarm for Tomorrow
            if (canNotify) {
                DateFormat df2 = new SimpleDateFormat("HH:mm", Locale.getDefault());
                Calendar calendar = Calendar.getInstance();
                int hour = Integer.parseInt(df2.format(calendar.getTime()).split(":")[0]);
                int minute = Integer.parseInt(df2.format(calendar.getTime()).split(":")[1]);
                Intent alarmTomorrowIntent = new Intent(context, AlarmReceiver.class);
                alarmTomorrowIntent.putExtra("tomorrow", true);
                // The fixed request code 4000 makes every reschedule of this alarm use the same
                // PendingIntent.
                PendingIntent updatePendingIntentTomorrow = PendingIntent.getBroadcast(context, 4000, alarmTomorrowIntent, PendingIntent.FLAG_IMMUTABLE);
                // After 20:22 the alarm moves to the next day; at 20:30 it is set for 20:23:01
                // tomorrow, while at 20:22 it stays today.
                if (hour > 20 || (hour == 20 && minute > 22)) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }
                calendar.set(Calendar.HOUR_OF_DAY, 20);
                calendar.set(Calendar.MINUTE, 23);
                calendar.set(Calendar.SECOND, 1);
                AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                manager.setWindow(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 10000, updatePendingIntentTomorrow);
            }
        }
    }
}
