/*
 * Background job that downloads a JSON tariff list, prices every tariff against the consumption
 * and contracted power held by the FreeMarket screen, and shows the results sorted by a
 * VAT-adjusted value. onPreExecute opens a progress dialog, doInBackground fetches and parses into
 * the private fetched list, and onPostExecute dismisses the dialog and, on success, copies fetched
 * into market.rows, shows the update date and binds the sorted rows to the expandable list.
 * onPreExecute must run before onPostExecute, which dismisses the dialog created there. A null
 * result from doInBackground means failure and only produces an error toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.res.Resources;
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

import com.garsadex.pvpcapp.FreeMarket;
import com.garsadex.pvpcapp.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RateFetchTask extends BackgroundTask {
    /**
     * Screen that supplies the inputs, receives lastUpdate and showVirtualBattery, and owns the
     * dialog and list views used here.
     */
    public final FreeMarket market;
    public String url;
    // Built in the background and handed to the shown list only in onPostExecute.
    public final ArrayList<Tariff> fetched = new ArrayList<>();

    public RateFetchTask(FreeMarket ui) {
        super(1);
        this.market = ui;
    }

    @Override
    public final String doInBackground() {

        FreeMarket market = this.market;
        ArrayList<Tariff> rows = this.fetched;
        try {
            // The endpoint address is kept Base64-encoded and decoded as UTF-8 on every run.
            this.url = new String(Base64.decode(
                    "aHR0cHM6Ly90YXJpZmFzLmV4YW1wbGUuaW52YWxpZC9hcGkvdGFyaWZhcy5qc29u", Base64.DEFAULT), StandardCharsets.UTF_8);
            URL url = new URL(this.url);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("GET");
            // Connect and read each give up after 10 seconds, which surfaces as an IOException
            // caught below.
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(10000);

            int responseCode = httpURLConnection.getResponseCode();
            // Any status but 200, including other 2xx codes, counts as failure and returns null
            // without reading the body.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                return null;
            }

            BufferedReader in = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            String inputLine;
            StringBuilder response = new StringBuilder();
            // readLine drops line breaks, so lines are joined without separators, which JSON
            // parsing tolerates because breaks are only whitespace between tokens.
            while ((inputLine = in.readLine()) != null) {
                response.append(inputLine);
            }
            in.close();

            // PARSE JSON
            JSONObject mainObject = new JSONObject(response.toString());
            // Written to the screen as soon as it is read, so it stays set even if a later key
            // fails and the run returns null.
            market.lastUpdate = mainObject.getString("updated_at");

            JSONArray jsonArray = mainObject.getJSONArray("tarifas");
            // Clearing first means rows from an earlier run of this task are not kept.
            rows.clear();
            // These three charges are copied from each parsed tariff, so after the loop they hold
            // the last tariff's values, or 0 when the array is empty; the user tariff below reuses
            // them.
            double bonoSocial = 0, electricityTax = 0, meterRental = 0;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject tariffJson = jsonArray.getJSONObject(i);

                Tariff tariff = new Tariff();
                // Every key is required: getInt, getDouble and getString throw JSONException on a
                // missing key, which aborts the whole list rather than skipping one tariff.
                tariff.id = tariffJson.getInt("id");
                tariff.name = tariffJson.getString("nombre");
                tariff.peakEnergyPrice = tariffJson.getDouble("consumo_punta");
                tariff.flatEnergyPrice = tariffJson.getDouble("consumo_llano");
                tariff.valleyEnergyPrice = tariffJson.getDouble("consumo_valle");
                tariff.peakPowerPrice = tariffJson.getDouble("potencia_punta");
                tariff.valleyPowerPrice = tariffJson.getDouble("potencia_valle");
                bonoSocial = tariff.socialBonus = tariffJson.getDouble("bono_social");
                electricityTax = tariff.electricityTaxPercent = tariffJson.getDouble("impuesto_electrico");
                meterRental = tariff.meterRental = tariffJson.getDouble("alquiler_contador");
                tariff.surplusPrice = tariffJson.getDouble("excedentes");
                tariff.pricingType = tariffJson.getInt("tipo");
                tariff.bvPrice = tariffJson.getDouble("precio_bv");
                tariff.solar = tariffJson.getInt("solar");
                tariff.partialCompensation = tariffJson.getInt("comp_parcial");
                tariff.info = tariffJson.getString("info");
                tariff.web = tariffJson.getString("web");

                // Costs are computed before the solar filter, so even tariffs dropped below can
                // set showVirtualBattery.
                tariff.calculate(market.powerP1Kw,
                        market.powerP2Kw, market.peakKwh,
                        market.flatKwh, market.valleyKwh,
                        market.surplusKwh, market.billingDays);
                if (tariff.virtualBatteryEnergy != 0)
                    market.showVirtualBattery = true;

                // Tariffs with solar equal to 1 are kept only while the solar checkbox is ticked;
                // all others are always kept.
                if (market.solarCheckBox.isChecked() || tariff.solar != 1)
                    rows.add(tariff);
            }

            // ADD THE USER-CREATED TARIFF
            if (market.myRateCheckBox.isChecked()) {
                // The user's own tariff is appended after the downloaded ones with fixed id 100,
                // pricing type 1, no solar or partial compensation, and social bonus, tax and
                // meter rental borrowed from the last downloaded tariff.
                Tariff tariff = new Tariff();
                tariff.id = Integer.parseInt("100");
                tariff.name = "MI TARIFA";                               // NAME
                tariff.peakEnergyPrice = market.myPeakEnergyPrice;       // COSTPUNTA
                tariff.flatEnergyPrice = market.myFlatEnergyPrice;       // COSTLLANO
                tariff.valleyEnergyPrice = market.myValleyEnergyPrice;   // COSTVALLE
                tariff.peakPowerPrice = market.myPeakPowerPrice;         // COSTPOTPUNTA
                tariff.valleyPowerPrice = market.myValleyPowerPrice;     // COSTPOTVALLE
                tariff.socialBonus = bonoSocial;
                tariff.electricityTaxPercent = electricityTax;
                tariff.meterRental = meterRental;
                tariff.surplusPrice = market.mySurplusPrice;
                tariff.pricingType = 1;
                tariff.bvPrice = 0;
                tariff.solar = 0;                                        // SOLAR
                tariff.partialCompensation = 0;                          // COMPENSACIONPARCIAL
                tariff.web = "";                                         // LINK TARIFF
                tariff.info = "";                                        // DESCRIPTION

                // Priced with the same inputs as the downloaded tariffs so the sort compares like
                // with like.
                tariff.calculate(market.powerP1Kw, market.powerP2Kw, market.peakKwh,
                        market.flatKwh, market.valleyKwh, market.surplusKwh, market.billingDays);
                rows.add(tariff);
            }

        } catch (IOException | JSONException e) {
            // Network and parse failures are logged and reported as null, the same signal as a
            // non-200 status.
            Log.e("Error", "Error: " + e.getMessage());
            return null;
        }

        // RETURN "" IF THE API WORKS PROPERLY
        if (!rows.isEmpty() && rows.get(0) != null)
            return "";
        else
            return null;
    }

    @Override
    public final void onPostExecute(String result) {
        FreeMarket market = this.market;
        ArrayList<Tariff> rows = market.rows;
        // The progress dialog is closed first, on success and failure alike.
        market.infoDialog.dismiss();
        // IF THE API RESPONSE FAILS, DO NOT EXECUTE THE REST
        if (result == null) {
            // On failure the rows already shown stay as they were.
            Toast.makeText(market.getApplication(), "Error cargando tarifas", Toast.LENGTH_SHORT).show();
            return;
        }
        // Replacing the shown rows here, rather than in doInBackground, leaves the list untouched
        // until a run succeeds.
        rows.clear();
        rows.addAll(fetched);

        // SET TARIFF UPDATE DATE TO THE TEXTVIEW
        if (!Objects.equals(market.lastUpdate, "null")) {
            // Keeps the part before the first space and reverses its dash-separated parts, so
            // "Y-M-D hh:mm" shows as "D-M-Y"; a value with fewer than two dashes throws
            // ArrayIndexOutOfBoundsException.
            String tempTime = market.lastUpdate.split(" ")[0];
            String parseTime = tempTime.split("-")[2] + "-" + tempTime.split("-")[1] + "-" + tempTime.split("-")[0];
            String text = market.getString(R.string.ratesUpdatedAt) + " " + parseTime;
            market.updatedAtText.setText(text);
        } else {
            // Reached when updated_at held JSON null, which getString returns as the text "null".
            String text = market.getString(R.string.ratesUpdatedAt) + " ???";
            market.updatedAtText.setText(text);
        }
        market.updatedAtText.setVisibility(View.VISIBLE);

        // The VAT percent becomes a multiplier, e.g. 21 gives 1.21, which PriceComparator uses to
        // produce each row's key; rows sort ascending by that key.
        final double vatMultiplier = 1 + (market.vatPercent / 100.0);
        rows.sort(Comparator.comparingDouble(new PriceComparator(vatMultiplier)));
        RatesAdapter adapter = new RatesAdapter(market, rows);
        market.priceList.setAdapter(adapter);
        // Bounds come from the full physical screen width, centred at width/1.4 with 20dp either
        // side; e.g. 1080 px at density 3 gives 60 px and bounds 711 to 831.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        float scale = market.getResources().getDisplayMetrics().density;
        int dpAsPixels = (int) (20 * scale + 0.5f);
        market.priceList.setIndicatorBoundsRelative(
                (int) (width / 1.4f - dpAsPixels),
                (int) (width / 1.4f + dpAsPixels));
        // The input panel is collapsed once results are shown.
        FreeMarket.collapse(market.generalLayout);
    }


    @Override
    public final void onPreExecute() {
        // PRELOADER POPUP
        FreeMarket market = this.market;
        // Builds the dialog body in code: a horizontal row holding an indeterminate spinner and an
        // updating message.
        LinearLayout main = new LinearLayout(market);
        main.setOrientation(LinearLayout.HORIZONTAL);
        main.setPadding(0, 50,0, 50);
        main.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        main.setLayoutParams(params);
        ProgressBar progressBar = new ProgressBar(market);
        progressBar.setIndeterminate(true);
        progressBar.setPadding(0, 0, 50, 0);
        progressBar.setLayoutParams(params);

        LinearLayout.LayoutParams rowTextViewParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowTextViewParams.gravity = Gravity.CENTER;

        TextView messageText = new TextView(market);
        messageText.setText(market.getString(R.string.updating));
        messageText.setTextColor(Color.parseColor("#000000"));
        messageText.setTextSize(15);
        messageText.setLayoutParams(rowTextViewParams);

        main.addView(progressBar);
        main.addView(messageText);

        AlertDialog.Builder builder = new AlertDialog.Builder(market);
        // Cancelable, so the user can close the dialog while the download goes on; onPostExecute
        // dismisses it again either way.
        builder.setCancelable(true);
        builder.setView(main);
        // Stored on the screen so onPostExecute can find and dismiss it.
        market.infoDialog = builder.create();
        market.infoDialog.show();
        // The dialog is shown before its window is resized; current attributes are copied first so
        // only width and height change to wrap content.
        if(market.infoDialog.getWindow() != null){
            WindowManager.LayoutParams alertParams = new WindowManager.LayoutParams();
            alertParams.copyFrom(market.infoDialog.getWindow().getAttributes());
            alertParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            alertParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            market.infoDialog.getWindow().setAttributes(alertParams);
        }
    }
}
