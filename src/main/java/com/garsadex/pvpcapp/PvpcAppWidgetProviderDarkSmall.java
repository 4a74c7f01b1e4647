/*
 * Runs a compact dark widget that shows only the current hour's electricity price and hour label,
 * with an indicator tinted by how that price compares with the day's mean. onUpdate shows a
 * loading layout, then fills it through updateWidget from today's stored prices, or hands the
 * widget to PriceFetcher when none are stored. prices, hourIndex, currentPrice and views are
 * shared between the two methods as instance fields. An hourly AUTO_UPDATE alarm and the refresh
 * button's CLICK_UPDATE both re-run onUpdate, and onDisabled cancels the alarm.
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

public class PvpcAppWidgetProviderDarkSmall extends AppWidgetProvider {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Price strings by hour, replaced in onUpdate with the split stored value; only the current
     * hour and the mean are shown from it.
     */
    public String[] prices = new String[24];
    public Calendar calendar;
    /**
     * priceType picks the stored series; hourIndex is the current hour and indexes prices.
     */
    public int priceType, hourIndex;
    public String date, currentPrice;
    public RemoteViews views;

    /**
     * Completes the loading layout with the hour, price, text size, tint and click targets, then
     * pushes it. prices, hourIndex and currentPrice must already be set.
     */
    public final void updateWidget(Context context, RemoteViews views, AppWidgetManager appWidgetManager, int appWidgetId) {
        // Request code 4011 separates this InitActivity launch from the provider's broadcasts.
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, 4011,
                new Intent(context, InitActivity.class), PendingIntent.FLAG_IMMUTABLE);

        // Zero-padded hour, e.g. 6 becomes "06" and the label "06:00 - 06:59h".
        final String h = String.format(Locale.ENGLISH, "%02d", hourIndex);

        views.setTextViewText(R.id.hour, h + ":00 - " + h + ":59h");
        views.setTextViewText(R.id.priceNow, this.currentPrice);

        views.setViewVisibility(R.id.color, View.VISIBLE);

        final BaseBundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
        final int maxWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
        final int maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);

        // The smaller of the maximum width and height is the text budget. With no size options
        // both are 0, so the search is skipped and the size stays 0.
        final int maxSizeDp = Math.min(maxHeight, maxWidth);

        final int maxSizePx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, maxSizeDp, context.getResources().getDisplayMetrics()
        );

        float bestFit = 0.0f;

        if (maxSizePx > 0) {
            String txt = this.currentPrice;
            // Halves [2, 100] px eight times until the gap is at most 0.5 px. bestFit defaults to
            // 2 when no probe fits.
            float minSize = 2.0f, maxSize = 100.0f, targetWidth = maxSizePx, precision = 0.5f;
            final Paint paint = new Paint();
            bestFit = minSize;
            // Binary search for the largest text size whose width stays below the widget size
            while (maxSize - minSize > precision) {
                float size = (minSize + maxSize) / 2.0f;
                paint.setTextSize(size);
                float currentWidth = paint.measureText(txt);

                // A probe at or over the target width caps the range; a narrower probe is kept and
                // lifts the floor. The first probe is 51 px.
                if (currentWidth >= targetWidth) maxSize = size;
                else {
                    bestFit = size;
                    minSize = size;
                }
            }
        }

        views.setTextViewTextSize(R.id.priceNow, TypedValue.COMPLEX_UNIT_PX, bestFit);

        float middlePrice = 0.0f;

        // The mean is needed only for the tint, since this layout has no min, max or mean fields.
        // For example, 24 prices summing to 3.6 give 0.15, so the middle band runs from 0.135 to
        // 0.165.
        for (final String s : this.prices) middlePrice += Float.parseFloat(s);

        middlePrice /= this.prices.length;

        // Below ninety percent of the mean takes the first filter, above one hundred ten percent
        // the second, and anything between the third.
        if (Float.parseFloat(prices[hourIndex]) < middlePrice - middlePrice / 10)
            views.setInt(R.id.color, "setColorFilter", Color.parseColor("#FF70CA70"));
        else if (Float.parseFloat(prices[hourIndex]) > middlePrice + middlePrice / 10)
            views.setInt(R.id.color, "setColorFilter", Color.parseColor("#FFFF6666"));
        else views.setInt(R.id.color, "setColorFilter", Color.parseColor("#FFFFC066"));

        views.setOnClickPendingIntent(R.id.priceNow, pendingIntent);

        // The refresh button's CLICK_UPDATE broadcast (request code 4012) returns to onReceive,
        // which updates every instance.
        final Intent intent = new Intent(context, PvpcAppWidgetProviderDarkSmall.class);
        intent.setAction("CLICK_UPDATE");
        final PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, 4012, intent, PendingIntent.FLAG_IMMUTABLE);

        // Hides the progress bar and shows the refresh button, undoing the loading state from
        // onUpdate.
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
                .putBoolean("dark_widget_small", true).apply();
    }

    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        final Intent intent = new Intent(context, PvpcAppWidgetProviderDarkSmall.class);
        intent.setAction("AUTO_UPDATE");
        PendingIntent pendingIntent;
        pendingIntent = PendingIntent.getBroadcast(context, 4010, intent, PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmMgr.cancel(pendingIntent);

        context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit()
                .putBoolean("dark_widget_small", false).apply();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent.getAction() != null)
            if (intent.getAction().equals("AUTO_UPDATE") || intent.getAction().equals("CLICK_UPDATE")) {
                final AppWidgetManager manager = AppWidgetManager.getInstance(context);
                int[] appWidgetIds = manager.getAppWidgetIds(new ComponentName(context, PvpcAppWidgetProviderDarkSmall.class));
                onUpdate(context, manager, appWidgetIds);
            }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        final SharedPreferences prefs = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        priceType = prefs.getInt("type", 1);

        for (final int appWidgetId : appWidgetIds) {
            // Only the four views this small layout shows are cleared before the loading state is
            // pushed.
            views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_dark_small);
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

            // Stored hour prices are hyphen-separated. With no entry, PriceFetcher receives this
            // provider, the widget id and the value 2, and is started with execute().
            if (!stored.equals("1")) {
                prices = stored.split("-");
                currentPrice = prices[hourIndex];
                updateWidget(context, views, appWidgetManager, appWidgetId);
            } else new PriceFetcher(PvpcAppWidgetProviderDarkSmall.this, context, appWidgetManager, appWidgetId, 2).execute();
        }

        // Request code 4010 matches onDisabled, so each reschedule replaces the pending alarm.
        final Intent intent = new Intent(context, PvpcAppWidgetProviderDarkSmall.class);
        intent.setAction("AUTO_UPDATE");
        PendingIntent pendingIntent;
        pendingIntent = PendingIntent.getBroadcast(context, 4010, intent, PendingIntent.FLAG_IMMUTABLE);

        // Aims one second into the next hour, e.g. 18:45 gives about 19:00:01, rolling into the
        // next day during hour 23.
        Calendar nextHour = Calendar.getInstance();
        nextHour.add(Calendar.HOUR_OF_DAY, 1);
        nextHour.set(Calendar.MINUTE, 0);
        nextHour.set(Calendar.SECOND, 1);

        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // A non-waking RTC alarm, allowed to fire up to 10 seconds after the target.
        alarmMgr.setWindow(AlarmManager.RTC, nextHour.getTimeInMillis(), 10 * 1000, pendingIntent);
    }
}
