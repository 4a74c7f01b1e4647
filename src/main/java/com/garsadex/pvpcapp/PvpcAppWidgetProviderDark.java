/*
 * Runs a dark-styled widget that shows the current hour's electricity price with the day's
 * highest, lowest and mean prices. onUpdate pushes a loading layout, then either fills it from the
 * prices stored in shared preferences for today and the chosen type, via updateWidget, or passes
 * the widget to PriceFetcher. The two methods share prices, hourIndex, currentPrice and views as
 * instance fields, so these must be set before updateWidget runs. An hourly AUTO_UPDATE alarm and
 * the refresh button's CLICK_UPDATE both lead back to onUpdate, and onDisabled cancels the alarm.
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
import android.os.BaseBundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import unnamed.PriceFetcher;

public class PvpcAppWidgetProviderDark extends AppWidgetProvider {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Hour-indexed price strings; replaced wholesale in onUpdate by splitting the stored value.
     */
    public String[] prices = new String[24];
    public Calendar calendar;
    /**
     * priceType selects which stored price series is read; hourIndex is the current hour, 0 to 23.
     */
    public int priceType, hourIndex;
    public String date, currentPrice;
    public RemoteViews views;

    /**
     * Writes prices, labels, text size, tint and click targets into the given RemoteViews and
     * pushes them. It needs prices parseable, hourIndex in range and currentPrice already set by
     * onUpdate.
     */
    public final void updateWidget(Context context, RemoteViews views, AppWidgetManager appWidgetManager, int appWidgetId) {
        // The current price opens InitActivity when tapped; request code 4005 keeps this separate
        // from the other PendingIntents here.
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, 4005,
                new Intent(context, InitActivity.class), PendingIntent.FLAG_IMMUTABLE);

        int minIndex = 0, maxIndex = 0;
        float middlePrice = 0.0f;

        // Tracks the cheapest and dearest hour and the running sum in one pass. Index 0 seeds both
        // extremes and is added to the sum afterwards; on equal prices the earlier hour is kept.
        for (int i = 1; i < prices.length; i++) {
            final float price = Float.parseFloat(prices[i]);

            if (price < Float.parseFloat(prices[minIndex])) minIndex = i;
            else if (price > Float.parseFloat(prices[maxIndex])) maxIndex = i;

            middlePrice += price;
        }

        middlePrice += Float.parseFloat(prices[0]);
        // Divides by the entry count, e.g. prices summing to 2.4 over 24 hours give a mean of 0.1,
        // shown as "0.1000".
        middlePrice /= prices.length;

        final String mp = String.format(Locale.ENGLISH, "%.4f", middlePrice);
        // For hourIndex 17 the label reads "17:00 - 17:59h".
        final String h = String.format(Locale.ENGLISH, "%02d", hourIndex);

        views.setTextViewText(R.id.hour, h + ":00 - " + h + ":59h");
        views.setTextViewText(R.id.priceNow, this.currentPrice);
        views.setTextViewText(R.id.highestPrice, prices[maxIndex]);
        views.setTextViewText(R.id.lowestPrice, prices[minIndex]);
        views.setTextViewText(R.id.middlePrice, mp);

        views.setViewVisibility(R.id.color, View.VISIBLE);

        final BaseBundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
        final int maxWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
        final int maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);

        // Uses the smaller maximum dimension in dp as the width budget for the price. Missing size
        // options read as 0, which skips the search and leaves a text size of 0.
        final int maxSizeDp = Math.min(maxHeight, maxWidth);

        final int maxSizePx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, maxSizeDp, context.getResources().getDisplayMetrics()
        );

        float bestFit = 0.0f;

        if (maxSizePx > 0) {
            String txt = this.currentPrice;
            // Bisects [2, 100] px until the interval is 0.5 px or less, eight probes in all. If no
            // probe fits, bestFit remains 2.
            float minSize = 2.0f, maxSize = 100.0f, targetWidth = maxSizePx, precision = 0.5f;
            final Paint paint = new Paint();
            bestFit = minSize;
            // Binary search for the largest text size whose width stays below the widget size
            while (maxSize - minSize > precision) {
                float size = (minSize + maxSize) / 2.0f;
                paint.setTextSize(size);
                float currentWidth = paint.measureText(txt);

                // Too-wide sizes lower the ceiling; fitting sizes are recorded and raise the
                // floor. The first probe is 51, then 26.5 if 51 was too wide, or 75.5 if it fit.
                if (currentWidth >= targetWidth) maxSize = size;
                else {
                    bestFit = size;
                    minSize = size;
                }
            }
        }

        views.setTextViewTextSize(R.id.priceNow, TypedValue.COMPLEX_UNIT_PX, bestFit);

        // Tints the indicator in three bands around the mean. With a mean of 0.10, a price under
        // 0.09 takes the first filter, over 0.11 the second, and otherwise the third.
        if (Float.parseFloat(prices[hourIndex]) < middlePrice - middlePrice / 10)
            views.setInt(R.id.color, "setColorFilter", Color.parseColor("#FF70CA70"));
        else if (Float.parseFloat(prices[hourIndex]) > middlePrice + middlePrice / 10)
            views.setInt(R.id.color, "setColorFilter", Color.parseColor("#FFFF6666"));
        else views.setInt(R.id.color, "setColorFilter", Color.parseColor("#FFFFC066"));

        views.setOnClickPendingIntent(R.id.priceNow, pendingIntent);

        // The refresh button sends CLICK_UPDATE (request code 4006) to this provider, and
        // onReceive turns it into onUpdate for all instances.
        final Intent intent = new Intent(context, PvpcAppWidgetProviderDark.class);
        intent.setAction("CLICK_UPDATE");
        final PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, 4006, intent, PendingIntent.FLAG_IMMUTABLE);

        // Ends the loading state set by onUpdate by hiding the progress bar and showing the
        // refresh button.
        views.setViewVisibility(R.id.pbar, View.GONE);
        views.setViewVisibility(R.id.update, View.VISIBLE);
        views.setTextViewText(R.id.kwh, "\u20ac/kWh");
        views.setOnClickPendingIntent(R.id.update, pendingIntent2);

        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit()
                .putBoolean("dark_widget", true).apply();
    }

    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        final Intent intent = new Intent(context, PvpcAppWidgetProviderDark.class);
        intent.setAction("AUTO_UPDATE");
        PendingIntent pendingIntent;
        pendingIntent = PendingIntent.getBroadcast(context, 4004, intent, PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmMgr.cancel(pendingIntent);

        context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit()
                .putBoolean("dark_widget", false).apply();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent.getAction() != null)
            if (intent.getAction().equals("AUTO_UPDATE") || intent.getAction().equals("CLICK_UPDATE")) {
                final AppWidgetManager manager = AppWidgetManager.getInstance(context);
                int[] appWidgetIds = manager.getAppWidgetIds(new ComponentName(context, PvpcAppWidgetProviderDark.class));
                onUpdate(context, manager, appWidgetIds);
            }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        final SharedPreferences prefs = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        priceType = prefs.getInt("type", 1);

        for (final int appWidgetId : appWidgetIds) {
            // Each widget starts from a new dark layout cleared to a loading state, pushed before
            // any price is read, so the progress bar shows during a fetch.
            views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_dark);
            views.setTextViewText(R.id.highestPrice, "");
            views.setTextViewText(R.id.lowestPrice, "");
            views.setTextViewText(R.id.middlePrice, "");
            views.setTextViewText(R.id.hour, "");
            views.setTextViewText(R.id.priceNow, "");
            views.setTextViewText(R.id.kwh, "");
            views.setViewVisibility(R.id.color, View.GONE);
            views.setViewVisibility(R.id.update, View.GONE);
            views.setViewVisibility(R.id.pbar, View.VISIBLE);

            appWidgetManager.updateAppWidget(appWidgetId, views);

            final DateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            final DateFormat sdfHour = new SimpleDateFormat("HH", Locale.getDefault());

            calendar = Calendar.getInstance();
            date = sdfDate.format(calendar.getTime());

            // "1" means no prices are stored yet for this date and type
            final String stored = prefs.getString(date + "-" + priceType, "1");
            hourIndex = Integer.parseInt(sdfHour.format(calendar.getTime()));

            // The stored string holds hour prices separated by hyphens. When nothing is stored,
            // PriceFetcher receives this provider, the widget id and the value 1, and is started
            // with execute().
            if (!stored.equals("1")) {
                prices = stored.split("-");
                currentPrice = prices[hourIndex];
                updateWidget(context, views, appWidgetManager, appWidgetId);
            } else new PriceFetcher(PvpcAppWidgetProviderDark.this, context, appWidgetManager, appWidgetId, 1).execute();
        }

        // Request code 4004 matches onDisabled, so rescheduling on every update keeps a single
        // alarm for this provider.
        final Intent intent = new Intent(context, PvpcAppWidgetProviderDark.class);
        intent.setAction("AUTO_UPDATE");
        PendingIntent pendingIntent;
        pendingIntent = PendingIntent.getBroadcast(context, 4004, intent, PendingIntent.FLAG_IMMUTABLE);

        // Next run is one second past the coming hour, e.g. 09:12 leads to about 10:00:01; during
        // hour 23, Calendar.add moves into the next day.
        Calendar nextHour = Calendar.getInstance();
        nextHour.add(Calendar.HOUR_OF_DAY, 1);
        nextHour.set(Calendar.MINUTE, 0);
        nextHour.set(Calendar.SECOND, 1);

        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC alarms do not wake the device; the 10-second window lets the system deliver anywhere
        // from the target to 10 s after it.
        alarmMgr.setWindow(AlarmManager.RTC, nextHour.getTimeInMillis(), 10 * 1000, pendingIntent);
    }
}
