/*
 * Handles alarm broadcasts that carry a price, an hour, a day and a "tomorrow" flag. For a
 * tomorrow alarm it passes itself and the context to NotificationPrices and runs it. For any other
 * alarm it posts an hourly price notification and then deletes that alarm's entry from the
 * "MyPrefsFile" preferences. showNotification reads the fields that onReceive fills, so they must
 * be set before it is called.
 */
package com.garsadex.pvpcapp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import unnamed.NotificationPrices;

public class AlarmReceiver extends BroadcastReceiver {

    public static final int UNSET_FLAGS = 0;

    /**
     * Copied from the intent extras at the start of onReceive; each string field stays null when
     * its extra is missing.
     */
    public String price;
    public String hour;
    public String day;

    public boolean tomorrow;

    public final void showNotification(Context context) {
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        final Intent intent = new Intent(context, InitActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        final Resources r = context.getResources();
        final Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // A price alarm with hour "9" and price "0.15" reads "9:00h - Precio 0.15 " followed by
        // the ekw string; tomorrow alarms ignore all three strings.
        String text = tomorrow ? "Precios de ma\u00f1ana disponibles"
                : hour + ":00h - Precio " + price + " " + context.getString(R.string.ekw);
        // The channel is created only the first time, while the manager has none under its id.
        if (manager.getNotificationChannel("PVPCApp") == null) {
            // Importance, lights and vibration are set only here, when the channel is first
            // created under this id.
            NotificationChannel channel = new NotificationChannel("PVPCApp", "Avisos de precios", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Alarmas de precio por hora y aviso de los precios de ma\u00f1ana");
            channel.enableLights(true);
            channel.enableVibration(true);
            manager.createNotificationChannel(channel);
        }
        // FLAG_IMMUTABLE fixes the wrapped intent. Tapping the notification reopens InitActivity,
        // reusing it if it is already on top and clearing any activities above it.
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_IMMUTABLE);
        final Notification.Builder builder = new Notification.Builder(context, "PVPCApp");
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.drawable.logo_splash);
        builder.setLargeIcon(BitmapFactory.decodeResource(r, R.drawable.logo));
        builder.setSound(sound, new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        builder.setAutoCancel(true);
        builder.setContentTitle(context.getString(R.string.alert));
        builder.setCategory(Notification.CATEGORY_SERVICE);
        builder.setContentText(text);
        // The fixed id 1 makes each new alert replace the one still shown.
        manager.notify(1, builder.build());
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        price = intent.getStringExtra("price");
        hour = intent.getStringExtra("hour");
        day = intent.getStringExtra("day");
        tomorrow = intent.getBooleanExtra("tomorrow", false);
        if (tomorrow)
            new NotificationPrices(this, context).execute();
        else {
            showNotification(context);
            final SharedPreferences sp = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
            // The key uses the "hour" extra without any leading zero: "09" for day D and price P
            // removes "alarm_9_D_P", even when delivery slips into the next hour.
            int limit = Integer.parseInt(hour);
            // Integer.parseInt throws if the hour extra is null or not a number, so a price alarm
            // must always carry it. apply() writes the removal asynchronously.
            sp.edit().remove("alarm_" + limit + "_" + day + "_" + price).apply();
        }
    }
}
