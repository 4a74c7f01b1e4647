/*
 * Helpers shared by the day and evolution page tests. Day offsets become dates through SampleData.
 * Served days are written as JSON files under PriceServer folders, and cached days become the
 * 24-price strings kept in the preferences. A page is hosted in a resumed activity. A test either
 * writes served files and then starts PriceServer, or fills the preferences so the page takes its
 * day from there.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.garsadex.pvpcapp.SampleData;
import pricefeed.PriceServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/** Shared steps of the day page tests: dates, served or stored prices, hosting a page. */
final class DayPages {
    /**
     * Folder names, taken from SampleData's addresses, from which PriceServer hands out the PVPC
     * and self-consumption day files.
     */
    static final String PVPC = PriceServer.folder(SampleData.PVPC);
    static final String AUTO = PriceServer.folder(SampleData.AUTO);

    private DayPages() {
    }

    static String date(int days) {
        return SampleData.date(days);
    }

    /** Writes a served day file: values in EUR/MWh, one per hour, all with the given geo_id. */
    static void serve(Path data, String folder, String date, int geoId, double... values) throws Exception {
        // For geoId 8744 and values -50, -40 the body is
        // {"indicator":{"values":[{"value":-50.0,"geo_id":8744},{"value":-40.0,"geo_id":8744}]}}.
        // No values give an empty array.
        final StringBuilder json = new StringBuilder("{\"indicator\":{\"values\":[");
        for (int i = 0; i < values.length; i++)
            json.append(i == 0 ? "" : ",").append("{\"value\":").append(values[i]).append(",\"geo_id\":").append(geoId).append('}');
        Files.createDirectories(data.resolve(folder));
        Files.writeString(data.resolve(folder).resolve(date + ".json"), json.append("]}}").toString());
    }

    /** 24 prices in EUR/kWh, first + i * step, joined as the page caches them. */
    static String cached(double first, double step, String separator) {
        final StringBuilder prices = new StringBuilder();
        // Locale.ENGLISH keeps the decimal point. cached(0.10, 0.01, "-") gives
        // "0.1000-0.1100-...-0.3300-", with the separator after every price, the last included.
        for (int i = 0; i < 24; i++)
            prices.append(String.format(Locale.ENGLISH, "%.4f", first + i * step)).append(separator);
        return prices.toString();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
    }

    /** Hosts the page in an activity, brought up to resumed, and lets posted work run. */
    static <T extends Fragment> T open(T page) {
        // setup() runs the activity through to resumed. commitNow attaches the page at once,
        // before the looper is idled.
        final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();
        return page;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        SampleData.await(done);
    }
}
