/*
 * Drives a home-screen widget that shows the current hour's electricity price along with the day's
 * highest, lowest and mean prices. Each update first pushes a loading layout. It then either
 * parses today's prices from shared preferences and fills the widget through updateWidget, or
 * hands the widget to PriceFetcher when nothing is stored. onUpdate and updateWidget share state
 * through instance fields (prices, hourIndex, currentPrice, views), so those fields must be set
 * before updateWidget runs. An AUTO_UPDATE alarm re-runs onUpdate just after each hour, the
 * refresh button sends CLICK_UPDATE for the same purpose, and onDisabled cancels the alarm.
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
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import unnamed.PriceFetcher;

public class PvpcAppWidgetProvider extends AppWidgetProvider {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Today's prices as text, indexed by hour of day; onUpdate replaces this array with the split
     * stored string, so its length is whatever the split yields.
     */
    public String[] prices = new String[24];
    public Calendar calendar;
    /**
     * priceType comes from the "type" preference and is part of the storage key; hourIndex is the
     * current hour, 0 to 23, used both to pick the price and to label the hour.
     */
    public int priceType, hourIndex;
    public String date, currentPrice;
    public RemoteViews views;

    /**
     * Fills an already-built RemoteViews with the loaded prices and pushes it. It expects prices
     * to hold parseable numbers, hourIndex to be a valid index into them and currentPrice to be
     * set, as onUpdate does before calling it.
     */
    public final void updateWidget(Context context, RemoteViews views, AppWidgetManager appWidgetManager, int appWidgetId) {
        // Tapping the current price opens InitActivity; request code 4002 keeps this PendingIntent
        // apart from the provider's broadcast ones.
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, 4002,
                new Intent(context, InitActivity.class), PendingIntent.FLAG_IMMUTABLE);

        int minIndex = 0, maxIndex = 0;
        float middlePrice = 0.0f;

        // One pass finds the cheapest and dearest hour and sums the prices. Starting at index 1
        // works because both indices begin at 0, and the first price is added after the loop. On
        // ties the earliest hour wins, since only strict comparisons move an index.
        for (int i = 1; i < prices.length; i++) {
            final float price = Float.parseFloat(prices[i]);

            if (price < Float.parseFloat(prices[minIndex])) minIndex = i;
            else if (price > Float.parseFloat(prices[maxIndex])) maxIndex = i;

            middlePrice += price;
        }

        middlePrice += Float.parseFloat(prices[0]);
        // Mean over all entries, e.g. 24 prices summing to 4.8 give 0.2, shown as "0.2000".
        middlePrice /= prices.length;

        final String mp = String.format(Locale.ENGLISH, "%.4f", middlePrice);
        // Two-digit hour for the label, e.g. hourIndex 9 gives "09:00 - 09:59h".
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

        // The smaller of the widget's maximum width and height, in dp, bounds the price text. If
        // the host reports no sizes, both are 0, the pixel size is 0, the search is skipped and
        // the text size stays 0.
        final int maxSizeDp = Math.min(maxHeight, maxWidth);

        final int maxSizePx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, maxSizeDp, context.getResources().getDisplayMetrics()
        );

        float bestFit = 0.0f;

        if (maxSizePx > 0) {
            String txt = this.currentPrice;
            // The search narrows [2, 100] px until the gap is at most 0.5 px, which takes eight
            // halvings. bestFit starts at 2, so if every probe is too wide the text gets 2 px.
            float minSize = 2.0f, maxSize = 100.0f, targetWidth = maxSizePx, precision = 0.5f;
            final Paint paint = new Paint();
            bestFit = minSize;
            // Binary search for the largest text size whose width stays below the widget size
            while (maxSize - minSize > precision) {
                float size = (minSize + maxSize) / 2.0f;
                paint.setTextSize(size);
                float currentWidth = paint.measureText(txt);

                // A size whose measured width reaches the target becomes the new upper bound;
                // otherwise it is kept as the best fit and becomes the lower bound. For example,
                // the first probe is 51 px, and the next is 26.5 or 75.5.
                if (currentWidth >= targetWidth) maxSize = size;
                else {
                    bestFit = size;
                    minSize = size;
                }
            }
        }

        views.setTextViewTextSize(R.id.priceNow, TypedValue.COMPLEX_UNIT_PX, bestFit);

        // Tints the indicator by comparing the current hour with a band of ten percent either side
        // of the mean. With a mean of 0.20, below 0.18 takes the first filter, above 0.22 the
        // second, and 0.18 to 0.22 the third.
        if (Float.parseFloat(prices[hourIndex]) < middlePrice - middlePrice / 10)
            views.setInt(R.id.color, "setColorFilter", Color.parseColor("#FF70CA70"));
        else if (Float.parseFloat(prices[hourIndex]) > middlePrice + middlePrice / 10)
            views.setInt(R.id.color, "setColorFilter", Color.parseColor("#FFFF6666"));
        else views.setInt(R.id.color, "setColorFilter", Color.parseColor("#FFFFC066"));

        views.setOnClickPendingIntent(R.id.priceNow, pendingIntent);

        // The refresh button broadcasts CLICK_UPDATE back to this provider, which onReceive turns
        // into a full onUpdate.
        final Intent intent = new Intent(context, PvpcAppWidgetProvider.class);
        intent.setAction("CLICK_UPDATE");
        final PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, 4003, intent, PendingIntent.FLAG_IMMUTABLE);

        // Replaces the progress bar shown by onUpdate with the refresh button, ending the loading
        // state.
        views.setViewVisibility(R.id.pbar, View.GONE);
        views.setViewVisibility(R.id.update, View.VISIBLE);
        views.setTextViewText(R.id.kwh, "\u20ac/kWh");
        views.setOnClickPendingIntent(R.id.update, pendingIntent2);

        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        Log.d("AAAAA", "onEnabled");
        context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit()
                .putBoolean("light_widget", true).apply();
    }

    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        final Intent intent = new Intent(context, PvpcAppWidgetProvider.class);
        intent.setAction("AUTO_UPDATE");
        PendingIntent pendingIntent;
        pendingIntent = PendingIntent.getBroadcast(context, 4001, intent, PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmMgr.cancel(pendingIntent);

        context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit()
                .putBoolean("light_widget", false).apply();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent.getAction() != null && (intent.getAction().equals("AUTO_UPDATE") || intent.getAction().equals("CLICK_UPDATE"))) {
            final AppWidgetManager manager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = manager.getAppWidgetIds(new ComponentName(context, PvpcAppWidgetProvider.class));
            onUpdate(context, manager, appWidgetIds);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.d("AAAAA", "onUpdate");

        final SharedPreferences prefs = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        priceType = prefs.getInt("type", 1);

        for (final int appWidgetId : appWidgetIds) {
            // A fresh RemoteViews per widget is cleared to a loading state and pushed at once, so
            // the widget shows progress while prices are read or fetched.
            views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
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

            // Stored prices are joined with hyphens, so splitting gives one entry per hour.
            // Without them, PriceFetcher gets this provider, the widget id and the value 0, and is
            // started with execute().
            if (!stored.equals("1")) {
                prices = stored.split("-");
                currentPrice = prices[hourIndex];
                updateWidget(context, views, appWidgetManager, appWidgetId);
            } else new PriceFetcher(PvpcAppWidgetProvider.this, context, appWidgetManager, appWidgetId, 0).execute();
        }

        // The alarm uses request code 4001, the same as in onDisabled, so each onUpdate replaces
        // the previous alarm rather than adding another.
        final Intent intent = new Intent(context, PvpcAppWidgetProvider.class);
        intent.setAction("AUTO_UPDATE");
        PendingIntent pendingIntent;
        pendingIntent = PendingIntent.getBroadcast(context, 4001, intent, PendingIntent.FLAG_IMMUTABLE);

        // Targets just after the next hour starts. For example, at 14:37:20 the alarm is set for
        // about 15:00:01, and during hour 23 the add rolls over into the next day.
        Calendar nextHour = Calendar.getInstance();
        nextHour.add(Calendar.HOUR_OF_DAY, 1);
        nextHour.set(Calendar.MINUTE, 0);
        nextHour.set(Calendar.SECOND, 1);

        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC does not wake the device, so delivery may wait until it wakes; setWindow allows
        // firing anywhere within 10 seconds after the target.
        alarmMgr.setWindow(AlarmManager.RTC, nextHour.getTimeInMillis(), 10 * 1000, pendingIntent);
    }
}
