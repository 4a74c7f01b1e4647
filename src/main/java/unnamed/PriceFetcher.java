/*
 * Background task that fills a home-screen widget's hourly prices. onPreExecute copies the
 * provider's views, date and price type according to kind. doInBackground downloads the day and
 * keeps only the values for the type's geo_id. onPostExecute either restores the retry button or
 * caches the prices and hands them back to the provider to draw. The static pvpcDay download is
 * also used by NotificationPrices.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.garsadex.pvpcapp.PvpcAppWidgetProvider;
import com.garsadex.pvpcapp.PvpcAppWidgetProviderDark;
import com.garsadex.pvpcapp.PvpcAppWidgetProviderDarkSmall;
import com.garsadex.pvpcapp.PvpcAppWidgetProviderSmall;
import com.garsadex.pvpcapp.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Downloads today's PVPC prices for a home-screen widget whose day is not cached, the same way
 * the PVPC day page does, caches them under "<date>-<type>" and has the provider draw them.
 * Kinds: 0 light, 1 dark, 2 small dark, 3 small light.
 */
public final class PriceFetcher extends BackgroundTask {
    // Request codes of each kind's CLICK_UPDATE broadcast, as the providers' own update methods use.
    private static final int[] UPDATE_CODES = {4003, 4006, 4012, 4009};

    public final AppWidgetProvider provider;
    public final Context context;
    public final AppWidgetManager manager;
    public final int widgetId;
    public final int kind;
    /**
     * One four-decimal price string per slot, filled in the order the response lists the matching
     * values.
     */
    public final String[] prices = new String[24];
    /**
     * Copied from the provider in onPreExecute. doInBackground reads date and type, and
     * onPostExecute draws into views.
     */
    public RemoteViews views;
    public String date;
    public int type;
    public boolean isDstStartDay;
    /**
     * Cleared in doInBackground after its single correction, so only the first value that reaches
     * slot 3 is moved.
     */
    public boolean isDstEndDay;

    public PriceFetcher(AppWidgetProvider provider, Context context, AppWidgetManager manager, int widgetId, int kind) {
        super(1);
        this.provider = provider;
        this.context = context;
        this.manager = manager;
        this.widgetId = widgetId;
        this.kind = kind;
    }

    @Override
    public final void onPreExecute() {
        // The providers share no type and the small light one names its fields differently. They
        // are read now, while the provider's loop is still on this widget.
        switch (kind) {
            case 0: {
                final PvpcAppWidgetProvider p = (PvpcAppWidgetProvider) provider;
                views = p.views;
                date = p.date;
                type = p.priceType;
                break;
            }
            case 1: {
                final PvpcAppWidgetProviderDark p = (PvpcAppWidgetProviderDark) provider;
                views = p.views;
                date = p.date;
                type = p.priceType;
                break;
            }
            case 2: {
                final PvpcAppWidgetProviderDarkSmall p = (PvpcAppWidgetProviderDarkSmall) provider;
                views = p.views;
                date = p.date;
                type = p.priceType;
                break;
            }
            default: {
                final PvpcAppWidgetProviderSmall p = (PvpcAppWidgetProviderSmall) provider;
                views = p.remoteViews;
                date = p.date;
                type = p.type;
            }
        }
        // The same DST days as the PVPC day page.
        isDstStartDay = date.equals(PvpcDayFragment.dstStartDates[0]);
        isDstEndDay = date.equals(PvpcDayFragment.dstEndDates[0]);
    }

    @Override
    public final String doInBackground() {
        try {
            final JSONArray jsonArray = pvpcDay(date);
            // Type 1 keeps the entries with geo_id 8741 and every other type keeps 8744. Entries
            // with any other geo_id are skipped and do not advance index.
            final int geoId = type == 1 ? 8741 : 8744;
            int index = 0;
            for (int i = 0; i < jsonArray.length(); ++i) {
                if (jsonArray.getJSONObject(i).getInt("geo_id") == geoId) {
                    // On the short DST day slot 3 repeats slot 2; on the long one the extra 02:00
                    // value is dropped, as PriceDownloadTask does.
                    if (isDstStartDay && index == 3) {
                        // Example on the short day: the third matching value lands in slot 2 and
                        // is copied into slot 3, so the fourth value lands in slot 4, and 23
                        // values fill 24 slots.
                        prices[index] = prices[index - 1];
                        ++index;
                    }
                    // The service value is divided by 1000 and printed with a dot and four
                    // decimals, so 123.4 becomes "0.1234".
                    prices[index] = String.format(Locale.ENGLISH, "%.4f", jsonArray.getJSONObject(i).getDouble("value") / 1000.0);
                    if (isDstEndDay && index == 3) {
                        // Example on the long day: the fourth value is written to slot 3, copied
                        // over slot 2, and index goes back to 3. The fifth value then overwrites
                        // slot 3, so the third value is lost and 25 values fill 24 slots.
                        prices[index - 1] = prices[index];
                        isDstEndDay = false;
                        --index;
                    }
                    ++index;
                }
            }
            // Success only needs the first slot to be filled. A response with no entry for the
            // geo_id leaves it null, and the task returns null.
            if (prices[0] != null)
                return "ok";
        } catch (IOException | JSONException ex) {
            Log.e("Error", "Error: " + ex.getMessage());
        }
        return null;
    }

    /** The PVPC values that the price service holds for the date, at PriceDownloadTask's mode 0 address. */
    static JSONArray pvpcDay(String date) throws IOException, JSONException {
        final StringBuilder sb = new StringBuilder();
        // The address is a Base64-decoded prefix followed by the date as given and ".json".
        final URL url = new URL(new String(Base64.decode("aHR0cHM6Ly90aGVtYXVzb2Z0LmNvbS93c2VydmljZS9wcmljZXNfcHZwYy9wcmljZXM", 0), StandardCharsets.UTF_8) + date + ".json");
        // The stream is read with the platform default charset. Lines are joined without
        // separators, which the JSON parse does not need.
        final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(url.openStream()));
        for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine())
            sb.append(line);
        bufferedReader.close();
        // A response without an "indicator" object or a "values" array throws JSONException, which
        // both callers catch and treat as no prices.
        return new JSONObject(sb.toString()).getJSONObject("indicator").getJSONArray("values");
    }

    @Override
    public final void onPostExecute(String result) {
        if (result == null) {
            // Leave the loading state: hide the progress bar and show the update button to retry.
            views.setViewVisibility(R.id.pbar, View.GONE);
            views.setViewVisibility(R.id.update, View.VISIBLE);
            // The broadcast targets the provider's own class with action CLICK_UPDATE, and the
            // request code is taken from UPDATE_CODES by kind, so a tap on the button sends the
            // retry to that provider.
            views.setOnClickPendingIntent(R.id.update, PendingIntent.getBroadcast(context, UPDATE_CODES[kind],
                    new Intent(context, provider.getClass()).setAction("CLICK_UPDATE"), PendingIntent.FLAG_IMMUTABLE));
            manager.updateAppWidget(widgetId, views);
            return;
        }
        // Same key and "-"-terminated format the day page and the providers read.
        final StringBuilder sb = new StringBuilder();
        for (final String price : prices) {
            sb.append(price);
            sb.append("-");
        }
        // Example value: "0.1234-0.1300-...-0.0987-". Readers split it on '-', and String.split
        // drops the trailing empty string, so the final dash adds no extra entry.
        context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putString(date + "-" + type, sb.toString()).apply();
        switch (kind) {
            case 0: {
                final PvpcAppWidgetProvider p = (PvpcAppWidgetProvider) provider;
                p.prices = prices;
                // hourIndex indexes the 24-slot prices array, so it must lie in 0 to 23 here.
                p.currentPrice = prices[p.hourIndex];
                p.updateWidget(context, views, manager, widgetId);
                break;
            }
            case 1: {
                final PvpcAppWidgetProviderDark p = (PvpcAppWidgetProviderDark) provider;
                p.prices = prices;
                p.currentPrice = prices[p.hourIndex];
                p.updateWidget(context, views, manager, widgetId);
                break;
            }
            case 2: {
                final PvpcAppWidgetProviderDarkSmall p = (PvpcAppWidgetProviderDarkSmall) provider;
                p.prices = prices;
                p.currentPrice = prices[p.hourIndex];
                p.updateWidget(context, views, manager, widgetId);
                break;
            }
            default: {
                final PvpcAppWidgetProviderSmall p = (PvpcAppWidgetProviderSmall) provider;
                p.prices = prices;
                // The small light provider calls these fields price and hour and redraws through
                // renderWidget instead of updateWidget.
                p.price = prices[p.hour];
                p.renderWidget(context, views, manager, widgetId);
            }
        }
    }
}
