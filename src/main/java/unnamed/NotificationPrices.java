/*
 * Background task that checks whether the price service already has values for the next calendar
 * day and, if it does, has the receiver post its notification. doInBackground signals success with
 * any non-null string and failure with null, and onPostExecute branches on that. The broadcast to
 * RebootReceiver goes out in both cases.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.garsadex.pvpcapp.AlarmReceiver;
import com.garsadex.pvpcapp.RebootReceiver;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;

/**
 * Runs when the daily 20:23:01 alarm fires: asks the price service for tomorrow's PVPC prices and,
 * once they are out, has the receiver post the "tomorrow's prices" notification.
 */
public final class NotificationPrices extends BackgroundTask {
    public final AlarmReceiver receiver;
    public final Context context;

    public NotificationPrices(AlarmReceiver receiver, Context context) {
        super(1);
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public final String doInBackground() {
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        // The next day comes from the device clock and is formatted as yyyy-MM-dd, the form
        // pvpcDay appends to its address.
        final String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
        try {
            // The service answers with an empty values list until tomorrow's prices are published.
            if (PriceFetcher.pvpcDay(tomorrow).length() > 0)
                return "ok";
        } catch (IOException | JSONException ex) {
            // Network and parse failures are logged and end the same way as prices not yet
            // published: no notification, but the broadcast to RebootReceiver still follows.
            Log.e("Error", "Error: " + ex.getMessage());
        }
        return null;
    }

    @Override
    public final void onPostExecute(String result) {
        if (result != null)
            receiver.showNotification(context);
        // The daily alarm is one-shot: RebootReceiver arms the next one, as it computes it, while
        // "notify" is on.
        context.sendBroadcast(new Intent(context, RebootReceiver.class).setAction("myIntent"));
    }
}
