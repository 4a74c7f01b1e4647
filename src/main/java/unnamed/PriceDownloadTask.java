/*
 * Runs as a three-step background job. onPreExecute shows a progress dialog on the target fragment
 * and flags daylight-saving change days. doInBackground fetches a JSON price list for the
 * fragment's date and fills the fragment's price slots. onPostExecute dismisses the dialog, then
 * either caches and draws the prices or hides the price views. doInBackground returns "ok" on
 * success, "host" when the host cannot be resolved, and null for other failures or no data. The
 * DST flags set in onPreExecute steer how slots are filled, so it must run before doInBackground.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.Color;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.garsadex.pvpcapp.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Downloads one day's hourly prices in the background, fills the target's hourlyPrices and caches
 * them in preferences. Mode 0 needs a PvpcDayFragment target, any other mode a PricesFragment,
 * or the casts throw ClassCastException.
 */
public final class PriceDownloadTask extends BackgroundTask
{
    /**
     * Both DST flags start false, and only onPreExecute can set them.
     */
    public PriceDownloadTask(final int mode, final Fragment target) {
        super(1);
        this.isDstStartDay = false;
        this.isDstEndDay = false;
        this.mode = mode;
        this.target = target;
    }
    /**
     * Mode 0 takes the PvpcDayFragment path in all three steps, and any other value takes the
     * PricesFragment path.
     */
    public final int mode;
    public final Fragment target;

    /**
     * Set by doInBackground to the full request address, and kept after the call.
     */
    public String requestUrl;
    /**
     * Set when the target date matches a listed DST start or end date. isDstEndDay is cleared
     * again once the merged slot has been handled.
     */
    public boolean isDstStartDay;
    public boolean isDstEndDay;
    
    @Override
    public final void onPreExecute() {
        switch (this.mode) {
            case 0: {
                final PvpcDayFragment dayFragment = (PvpcDayFragment) target;
                // Builds a horizontal row with a spinner and the "updating" label and wraps it in
                // a cancelable dialog. The dialog is stored on the fragment so onPostExecute can
                // dismiss it.
                final LinearLayout linearLayout = new LinearLayout(dayFragment.activity);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setPadding(0, 50, 0, 50);
                linearLayout.setGravity(Gravity.CENTER);
                final LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                containerParams.gravity = Gravity.CENTER;
                linearLayout.setLayoutParams(containerParams);
                final ProgressBar progressBar = new ProgressBar(dayFragment.activity);
                progressBar.setIndeterminate(true);
                progressBar.setPadding(0, 0, 50, 0);
                progressBar.setLayoutParams(containerParams);
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                final TextView textView = new TextView(dayFragment.activity);
                textView.setText(dayFragment.getString(R.string.updating));
                textView.setTextColor(Color.parseColor("#000000"));
                textView.setTextSize(15.0f);
                textView.setLayoutParams(layoutParams);
                linearLayout.addView(progressBar);
                linearLayout.addView(textView);
                final AlertDialog.Builder builder = new AlertDialog.Builder(dayFragment.activity);
                builder.setCancelable(true);
                builder.setView(linearLayout);
                dayFragment.dialog = builder.create();
                dayFragment.dialog.show();
                // The resize happens after show. Copying the current attributes first means only
                // width and height change, both to wrap the content.
                if (dayFragment.dialog.getWindow() != null) {
                    final WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
                    layoutParams2.copyFrom(dayFragment.dialog.getWindow().getAttributes());
                    layoutParams2.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    dayFragment.dialog.getWindow().setAttributes(layoutParams2);
                }
                // In this mode only the first entry of each date array is compared. The other mode
                // scans five start dates and six end dates.
                if (dayFragment.selectedDate.equals(PvpcDayFragment.dstStartDates[0])) {
                    this.isDstStartDay = true;
                }
                if (dayFragment.selectedDate.equals(PvpcDayFragment.dstEndDates[0])) {
                    this.isDstEndDay = true;
                }
                break;
            }
            default: {
                final PricesFragment pricesFragment = (PricesFragment) target;
                final LinearLayout linearLayout2 = new LinearLayout(pricesFragment.activity);
                linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout2.setPadding(0, 50, 0, 50);
                linearLayout2.setGravity(Gravity.CENTER);
                final LinearLayout.LayoutParams containerParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                containerParams2.gravity = Gravity.CENTER;
                linearLayout2.setLayoutParams(containerParams2);
                final ProgressBar progressBar2 = new ProgressBar(pricesFragment.activity);
                progressBar2.setIndeterminate(true);
                progressBar2.setPadding(0, 0, 50, 0);
                progressBar2.setLayoutParams(containerParams2);
                final LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams3.gravity = Gravity.CENTER;
                final TextView textView2 = new TextView(pricesFragment.activity);
                textView2.setText(pricesFragment.getString(R.string.updating));
                textView2.setTextColor(Color.parseColor("#000000"));
                textView2.setTextSize(15.0f);
                textView2.setLayoutParams(layoutParams3);
                linearLayout2.addView(progressBar2);
                linearLayout2.addView(textView2);
                final AlertDialog.Builder builder2 = new AlertDialog.Builder(pricesFragment.activity);
                builder2.setCancelable(true);
                builder2.setView(linearLayout2);
                pricesFragment.dialog = builder2.create();
                pricesFragment.dialog.show();
                if (pricesFragment.dialog.getWindow() != null) {
                    final WindowManager.LayoutParams layoutParams4 = new WindowManager.LayoutParams();
                    layoutParams4.copyFrom(pricesFragment.dialog.getWindow().getAttributes());
                    layoutParams4.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams4.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    pricesFragment.dialog.getWindow().setAttributes(layoutParams4);
                }
                // Each loop stops at its first match. The arrays must hold at least five and six
                // entries, or ArrayIndexOutOfBoundsException is thrown.
                for (int j = 0; j < 5; ++j) {
                    if (pricesFragment.dateKey.equals(PricesFragment.dstStartDates[j])) {
                        this.isDstStartDay = true;
                        break;
                    }
                }
                for (int k = 0; k < 6; ++k) {
                    if (pricesFragment.dateKey.equals(PricesFragment.dstEndDates[k])) {
                        this.isDstEndDay = true;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public final String doInBackground() {
        switch (this.mode) {
            case 0: {
                final PvpcDayFragment dayFragment = (PvpcDayFragment) target;
                try {
                    final StringBuilder sb = new StringBuilder();
                    // The address is a Base64-decoded prefix, then the selected date, then
                    // ".json".
                    this.requestUrl = new String(Base64.decode("aHR0cHM6Ly90aGVtYXVzb2Z0LmNvbS93c2VydmljZS9wcmljZXNfcHZwYy9wcmljZXM", 0), StandardCharsets.UTF_8) + dayFragment.selectedDate + ".json";
                    final URL url = new URL(this.requestUrl);
                    // Reads the whole response into one string. Line breaks are dropped, which the
                    // JSON parser accepts.
                    final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(url.openStream()));
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        sb.append(line);
                    }
                    bufferedReader.close();
                    // Expects an "indicator" object holding a "values" array. A missing key throws
                    // JSONException, which makes the task return null.
                    final JSONArray jsonArray = new JSONObject(sb.toString()).getJSONObject("indicator").getJSONArray("values");
                    // For dayOffset 2 an empty list counts as no data. The null result makes
                    // onPostExecute show the waiting views for that offset.
                    if (dayFragment.dayOffset == 2 && jsonArray.length() == 0) {
                        return null;
                    }
                    int geoId;
                    // tariffType 1 selects one geo_id and any other value selects the other. Only
                    // entries with the chosen geo_id fill hour slots.
                    if (dayFragment.tariffType == 1) {
                        geoId = 8741;
                    }
                    else {
                        geoId = 8744;
                    }
                    // index is the next slot to fill. It is kept apart from i because non-matching
                    // entries are skipped and DST days shift it.
                    int index = 0;
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        if (jsonArray.getJSONObject(i).getInt("geo_id") == geoId) {
                            // The DST switch days have one hour fewer or more, so the slot at index 3 is duplicated or merged
                            if (this.isDstStartDay && index == 3) {
                                // Slot 3 repeats slot 2 and the value moves on to slot 4;
                                // isDstStartDay stays set, but index reaches 3 only once.
                                dayFragment.hourlyPrices[index] = dayFragment.hourlyPrices[index - 1];
                                ++index;
                            }
                            // Divides by 1000 and keeps four decimals. The English locale keeps
                            // "." as the separator, so a value of 150.0 becomes "0.1500".
                            dayFragment.hourlyPrices[index] = String.format(Locale.ENGLISH, "%.4f", jsonArray.getJSONObject(i).getDouble("value") / 1000.0);
                            // On a DST end day, the value just written to slot 3 is copied into
                            // slot 2 and index steps back, so the next entry overwrites slot 3.
                            // For example, entries e0 to e4 end up as e0, e1, e3, e4 in slots 0 to
                            // 3. Clearing the flag makes this happen only once.
                            if (this.isDstEndDay && index == 3) {
                                dayFragment.hourlyPrices[index - 1] = dayFragment.hourlyPrices[index];
                                this.isDstEndDay = false;
                                --index;
                            }
                            ++index;
                        }
                    }
                    // Success depends only on slot 0 being non-null. If no entry matched, the code
                    // falls through to the final null unless slot 0 already held a value.
                    if (dayFragment.hourlyPrices[0] != null) {
                        return "ok";
                    }
                }
                catch (UnknownHostException ex) {
                    // An unresolved host is reported as "host" so onPostExecute can show the
                    // disconnected toast.
                    Log.e("Error", "Error: " + ex.getMessage());
                    return "host";
                }
                catch (IOException | JSONException ex) {
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append("Error: ");
                    sb2.append(ex.getMessage());
                    Log.e("Error", sb2.toString());
                    return null;
                }
                break;
            }
            default: {
                final PricesFragment pricesFragment = (PricesFragment) target;
                try {
                    final StringBuilder sb3 = new StringBuilder();
                    // The same fetch as mode 0, but with a different decoded prefix and the
                    // fragment's dateKey.
                    this.requestUrl = new String(Base64.decode("aHR0cHM6Ly90aGVtYXVzb2Z0LmNvbS93c2VydmljZS9wcmljZXNfYXV0by9hdXRv", 0), StandardCharsets.UTF_8) + pricesFragment.dateKey + ".json";
                    final URL url2 = new URL(this.requestUrl);
                    final BufferedReader bufferedReader2 = new BufferedReader(new InputStreamReader(url2.openStream()));
                    while (true) {
                        String line2 = bufferedReader2.readLine();
                        if (line2 == null) {
                            break;
                        }
                        sb3.append(line2);
                    }
                    bufferedReader2.close();
                    final JSONArray jsonArray = new JSONObject(sb3.toString()).getJSONObject("indicator").getJSONArray("values");
                    if (pricesFragment.dayShift == 2 && jsonArray.length() == 0) {
                        return null;
                    }
                    int index = 0;
                    // Unlike mode 0, every entry fills a slot because there is no geo_id filter.
                    // The DST start and end handling is the same.
                    for (int j = 0; j < jsonArray.length(); ++j) {
                        if (this.isDstStartDay && index == 3) {
                            pricesFragment.hourPrices[index] = pricesFragment.hourPrices[index - 1];
                            ++index;
                        }
                        pricesFragment.hourPrices[index] = String.format(Locale.ENGLISH, "%.4f", jsonArray.getJSONObject(j).getDouble("value") / 1000.0);
                        if (this.isDstEndDay && index == 3) {
                            pricesFragment.hourPrices[index - 1] = pricesFragment.hourPrices[index];
                            this.isDstEndDay = false;
                            --index;
                        }
                        ++index;
                    }
                    if (pricesFragment.hourPrices[0] != null) {
                        return "ok";
                    }
                }
                catch (UnknownHostException ex2) {
                    ex2.printStackTrace();
                    return "host";
                }
                catch (IOException | JSONException ex3) {
                    ex3.printStackTrace();
                    return null;
                }
                break;
            }
        }
        // Reached when slot 0 stayed null. The null result is treated as no data.
        return null;
    }

    @Override
    public final void onPostExecute(final String result) {
        switch (this.mode) {
            case 0: {
                final PvpcDayFragment dayFragment = (PvpcDayFragment) target;
                // The dialog from onPreExecute is dismissed whatever the result.
                dayFragment.dialog.dismiss();
                if (result != null && !result.equals("host")) {
                    final StringBuilder sb = new StringBuilder();
                    // Every slot is followed by "-", and a null slot becomes "null". For example,
                    // "0.1500" and "0.1600" give "0.1500-0.1600-". The key is the date, then "-",
                    // then tariffType, so each tariff has its own cache entry.
                    for (final String s2 : dayFragment.hourlyPrices) {
                        sb.append(s2);
                        sb.append("-");
                    }
                    dayFragment.prefs.edit().putString(dayFragment.selectedDate + "-" + dayFragment.tariffType, sb.toString()).apply();
                    dayFragment.updateChart();
                }
                else {
                    // Hides the chart and the price sections. The no-data image and waiting texts
                    // appear only for dayOffset 2.
                    dayFragment.chart.setVisibility(View.GONE);
                    dayFragment.contentLayout.setVisibility(View.GONE);
                    dayFragment.midPriceLayout.setVisibility(View.GONE);
                    dayFragment.pricesList.setVisibility(View.GONE);
                    dayFragment.dateLabel.setVisibility(View.GONE);
                    if (dayFragment.dayOffset == 2) {
                        dayFragment.noDataImage.setVisibility(View.VISIBLE);
                        dayFragment.waitText1.setVisibility(View.VISIBLE);
                        dayFragment.waitText2.setVisibility(View.VISIBLE);
                    }
                    // isAdded guards getString, which needs the fragment attached. The toast
                    // appears only for the "host" result.
                    if (dayFragment.isAdded() && result != null) {
                        Toast.makeText(dayFragment.activity, dayFragment.getString(R.string.error_disconnected), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            default: {
                final PricesFragment pricesFragment = (PricesFragment) target;
                pricesFragment.dialog.dismiss();
                if (result != null && !result.equals("host")) {
                    // The same caching step as mode 0, but with "_" after each slot and the key
                    // dateKey plus "-auto".
                    final StringBuilder sb2 = new StringBuilder();
                    for (final String s3 : pricesFragment.hourPrices) {
                        sb2.append(s3);
                        sb2.append("_");
                    }
                    pricesFragment.preferences.edit().putString(pricesFragment.dateKey + "-auto", sb2.toString()).apply();
                    pricesFragment.checkPrices();
                }
                else {
                    // Failure hides this fragment's chart and lists. The waiting views appear only
                    // when dayShift is 2.
                    pricesFragment.mChart.setVisibility(View.GONE);
                    pricesFragment.linearLayout.setVisibility(View.GONE);
                    pricesFragment.rlMid.setVisibility(View.GONE);
                    pricesFragment.simpleExpandableListView.setVisibility(View.GONE);
                    pricesFragment.txtData.setVisibility(View.GONE);
                    if (pricesFragment.dayShift == 2) {
                        pricesFragment.noData.setVisibility(View.VISIBLE);
                        pricesFragment.wait1.setVisibility(View.VISIBLE);
                        pricesFragment.wait2.setVisibility(View.VISIBLE);
                    }
                    if (pricesFragment.isAdded() && result != null) {
                        Toast.makeText(pricesFragment.activity, pricesFragment.getString(R.string.error_disconnected), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
        }
    }
}
