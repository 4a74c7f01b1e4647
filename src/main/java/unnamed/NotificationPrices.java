package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import com.garsadex.pvpcapp.AlarmReceiver;
import com.garsadex.pvpcapp.RebootReceiver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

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
        final String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
        try {
            // Same address as the PVPC day pages (PriceDownloadTask mode 0).
            final URL url = new URL(new String(Base64.decode("aHR0cHM6Ly90aGVtYXVzb2Z0LmNvbS93c2VydmljZS9wcmljZXNfcHZwYy9wcmljZXM", 0), StandardCharsets.UTF_8) + tomorrow + ".json");
            final BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));
            final StringBuilder sb = new StringBuilder();
            for (String line = reader.readLine(); line != null; line = reader.readLine())
                sb.append(line);
            reader.close();
            // The service answers with an empty values list until tomorrow's prices are published.
            if (new JSONObject(sb.toString()).getJSONObject("indicator").getJSONArray("values").length() > 0)
                return "ok";
        } catch (IOException | JSONException ex) {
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
