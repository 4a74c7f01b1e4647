/*
 * Shows the current hour's electricity price on a home-screen widget, with the text sized to fit
 * and a color dot that compares it with the day's average. onUpdate first pushes a loading state
 * for each widget. It then reads today's prices for the saved type from SharedPreferences and
 * either renders them at once or starts a PriceFetcher. It also schedules an "AUTO_UPDATE"
 * broadcast just after the next hour starts. onReceive turns that broadcast and the update
 * button's "CLICK_UPDATE" into a fresh onUpdate over every instance of this widget. The fields
 * hour, price and prices are shared state that onUpdate fills before renderWidget reads them.
 */
package com.garsadex.pvpcapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import unnamed.PriceFetcher;

public class PvpcAppWidgetProviderSmall extends AppWidgetProvider {
    public static final int ZERO = 0;
    public RemoteViews remoteViews;
    public Calendar calendar;
    public String price;
    public String date;
    /**
     * One price string per hour of the day, indexed by hour; onUpdate replaces this array with the
     * split stored value.
     */
    public String [] prices = new String[24];
    public int hour;
    public int type;
    /**
     * Reads the fields hour, price and prices, so they must already be set for the current hour
     * when this is called.
     */
    public final void renderWidget(Context context, RemoteViews views, AppWidgetManager appWidgetManager, int appWidgetId) {
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 4008, new Intent(context,
                InitActivity.class), PendingIntent.FLAG_IMMUTABLE);

        // For example, hour 7 gives the label "07:00 - 07:59h".
        String formattedHour = String.format(Locale.ENGLISH, "%02d", hour);
        views.setTextViewText(R.id.hour, formattedHour + ":00 - " + formattedHour + ":59h");
        views.setTextViewText(R.id.priceNow, price);
        views.setViewVisibility(R.id.color, View.VISIBLE);

        Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
        // max height available to the widget
        int maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
        int maxWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
        // The smaller side in dp is converted to pixels below, and the price text's measured width
        // must stay under that pixel value.
        int maxSizeDp = Math.min(maxHeight, maxWidth);
        int maxSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                maxSizeDp, context.getResources().getDisplayMetrics());
        float precision = 0.5f;
        // The text you want to adjust in size
        String text = price;
        float textSize;
        // When the options carry no size, getInt returns 0, so the price text gets size 0.
        if (maxSizePx <= 0) {
            textSize = 0;
        } else {
            // Binary search for the largest size between 2 and 100 whose text width stays below the limit
            Paint paint = new Paint();
            float maxTextSize = 100;
            textSize = 2;
            // Each pass halves the interval until it is at most 0.5 px wide; textSize always holds
            // the largest tested size that fitted, or 2 if none did. The first probe is (100 + 2)
            // / 2 = 51.
            while (maxTextSize - textSize > precision) {
                float midTextSize = (maxTextSize + textSize) / 2;
                paint.setTextSize(midTextSize);
                float textWidth = paint.measureText(text);
                if (textWidth >= maxSizePx) {
                    // Text size is too large, lower the upper bound
                    maxTextSize = midTextSize;
                } else {
                    // Text fits, raise the lower bound
                    textSize = midTextSize;
                }
            }
        }
        // The size was computed in pixels, so the unit must be COMPLEX_UNIT_PX and not sp.
        views.setTextViewTextSize(R.id.priceNow, TypedValue.COMPLEX_UNIT_PX, textSize);
        float avg = 0f;
        for (String price : prices) {
            avg = avg + Float.parseFloat(price);
        }
        // Divides by the number of entries in prices, 24 for a full day; Float.parseFloat throws
        // NumberFormatException on any entry that is not a number.
        avg = avg / prices.length;

        // Green below 90% of the daily average, red above 110%, orange otherwise
        float lowThreshold = avg - avg / 10;
        // For example, an average of 0.20 gives thresholds of 0.18 and 0.22.
        float highThreshold = avg + avg / 10;
        float now = Float.parseFloat(prices[hour]);
        if (now < lowThreshold) {
            views.setInt(R.id.color, "setColorFilter", Color.parseColor("#FF70CA70"));
        } else if (now > highThreshold) {
            views.setInt(R.id.color, "setColorFilter", Color.parseColor("#FFFF6666"));
        } else {
            views.setInt(R.id.color, "setColorFilter", Color.parseColor("#FFFFC066"));
        }
        views.setOnClickPendingIntent(R.id.priceNow, pendingIntent);

        // The update button sends "CLICK_UPDATE" back to this provider, and onReceive turns it
        // into a full refresh; request code 4009 keeps it apart from the 4007 alarm.
        Intent updateIntentToSmall = new Intent(context, PvpcAppWidgetProviderSmall.class);
        updateIntentToSmall.setAction("CLICK_UPDATE");
        PendingIntent updatePendingIntent = PendingIntent.getBroadcast(context, 4009, updateIntentToSmall, PendingIntent.FLAG_IMMUTABLE);
        views.setViewVisibility(R.id.pbar, View.GONE);
        views.setViewVisibility(R.id.update, View.VISIBLE);
        views.setTextViewText(R.id.kwh, "€/kWh");
        views.setOnClickPendingIntent(R.id.update, updatePendingIntent);
        // Replaces the loading state pushed in onUpdate: the progress bar is hidden and the update
        // button is shown.
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.d("AAAAA", "onUpdate");
        SharedPreferences sharedPref = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        // The type is part of the preferences key for the stored prices, and 1 is used when none
        // was saved.
        type = sharedPref.getInt("type", 1);
        for (int i : appWidgetIds) {
            // Loading state: all texts are empty, the color dot and the update button are hidden,
            // and the progress bar shows until renderWidget runs.
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_small);
            remoteViews.setTextViewText(R.id.hour, "");
            remoteViews.setTextViewText(R.id.priceNow, "");
            remoteViews.setTextViewText(R.id.kwh, "");
            remoteViews.setViewVisibility(R.id.color, View.GONE);
            remoteViews.setViewVisibility(R.id.update, View.GONE);
            remoteViews.setViewVisibility(R.id.pbar, View.VISIBLE);
            appWidgetManager.updateAppWidget(i, remoteViews);
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            DateFormat df2 = new SimpleDateFormat("HH", Locale.getDefault());
            calendar = Calendar.getInstance();
            date = df.format(calendar.getTime());
            // The key is the yyyy-MM-dd date, a dash and the type; "1" is returned when nothing is
            // stored for today.
            String rawPrices = sharedPref.getString(date + "-" + type, "1");
            hour = Integer.parseInt(df2.format(calendar.getTime()));
            if (!rawPrices.equals("1")) {
                // The stored value holds the hourly prices joined by "-", so prices[hour] needs at
                // least hour + 1 entries.
                prices = rawPrices.split("-");
                price = prices[hour];
                renderWidget(context, remoteViews, appWidgetManager, i);
            } else {
                // With no prices stored for today, they are fetched asynchronously for this widget
                // id instead of being rendered here.
                new PriceFetcher(this, context, appWidgetManager, i, 3).execute();
            }
        }

        Intent alarmIntent = new Intent(context, PvpcAppWidgetProviderSmall.class);
        alarmIntent.setAction("AUTO_UPDATE");
        PendingIntent pending = PendingIntent.getBroadcast(context, 4007, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        // The next alarm is one hour later at minute 0, second 1; at 14:37 it becomes 15:00:01,
        // with a 10-second delivery window. RTC does not wake the device, so delivery can wait
        // until the device is awake.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.HOUR_OF_DAY, 1);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 1);
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.setWindow(AlarmManager.RTC, cal.getTimeInMillis(), 10000, pending);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // super.onReceive still handles the standard widget broadcasts; only these two custom
        // actions force a refresh of every instance.
        if (intent.getAction() != null && (intent.getAction().equals("AUTO_UPDATE") || intent.getAction().equals("CLICK_UPDATE"))) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName thisAppWidget = new ComponentName(context.getPackageName(), PvpcAppWidgetProviderSmall.class.getName());
            int[] ids = appWidgetManager.getAppWidgetIds(thisAppWidget);
            onUpdate(context, appWidgetManager, ids);
        }
    }

    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        Log.d("AAAAA", "onEnabled");
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        // This flag is true while at least one instance of this widget exists, and onDisabled
        // resets it.
        sharedPreferences.edit().putBoolean("light_widget_small", true).apply();
    }

    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        Intent alarmIntent = new Intent(context, PvpcAppWidgetProviderSmall.class);
        alarmIntent.setAction("AUTO_UPDATE");
        // Same component, action and request code 4007 as in onUpdate, so cancel matches the
        // scheduled hourly alarm.
        PendingIntent pending = PendingIntent.getBroadcast(context, 4007, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.cancel(pending);
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("light_widget_small", false).apply();
    }
}
