/*
 * Runs three downloads in the background for one chart fragment. On success it caches the
 * fragment's series lists in its shared preferences and refreshes the labels, title, chart and
 * month spinner. doInBackground picks three Base64-encoded URL strings by kind, and for kind 0
 * also by the fragment's priceType. It decodes them as UTF-8 and passes each URL to the fragment's
 * static loader with slot 1, 2 or 3. Its result string reaches onPostExecute.
 */
package unnamed;

import android.util.Base64;

import androidx.fragment.app.Fragment;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Background task that loads three price series into a chart fragment. Kind 0 targets
 * PvpcEvolutionFragment and every other kind targets SelfConsumptionEvolutionFragment, so target
 * must match kind.
 */
public final class PriceLoader extends BackgroundTask {
    public final Fragment target;
    /**
     * Read by every switch and fixed for the task's life, so all phases cast target to the same
     * fragment type.
     */
    public final int kind;

    public PriceLoader(int kind, Fragment target) {
        super(1);
        this.kind = kind;
        // The casts of target happen outside the try blocks, so a mismatched target throws out of
        // doInBackground instead of yielding null.
        this.target = target;
    }

    @Override
    public void onPreExecute() {
        switch (this.kind) {
            default:
        }
    }

    private void releaseResources() {
        switch (this.kind) {
            default:
        }
    }

    /**
     * Returns "ok" after the three loads, or null after any exception from decoding, URL building
     * or loading. Loads after a failing one are skipped, but earlier loads have already run.
     */
    @Override
    public String doInBackground() {
        switch (kind) {
            case 0: {
                PvpcEvolutionFragment fragment = (PvpcEvolutionFragment) target;
                try {
                    byte[] firstUrlBytes, secondUrlBytes, thirdUrlBytes;
                    // priceType 1 selects the first set of three addresses, and every other value
                    // selects the second set.
                    if (fragment.priceType == 1) {
                        firstUrlBytes = Base64.decode("aHR0cHM6Ly90aGVtYXVzb2Z0LmNvbS93c2VydmljZS9wcmljZXNfcHZwYy9kYXlzcG1pbi50eHQ", Base64.DEFAULT);
                        secondUrlBytes = Base64.decode("aHR0cHM6Ly90aGVtYXVzb2Z0LmNvbS93c2VydmljZS9wcmljZXNfcHZwYy9kYXlzcC50eHQ", Base64.DEFAULT);
                        thirdUrlBytes = Base64.decode("aHR0cHM6Ly90aGVtYXVzb2Z0LmNvbS93c2VydmljZS9wcmljZXNfcHZwYy9kYXlzcG1heC50eHQ", Base64.DEFAULT);
                    } else {
                        firstUrlBytes = Base64.decode("aHR0cHM6Ly90aGVtYXVzb2Z0LmNvbS93c2VydmljZS9wcmljZXNfcHZwYy9kYXlzY21taW4udHh0", Base64.DEFAULT);
                        secondUrlBytes = Base64.decode("aHR0cHM6Ly90aGVtYXVzb2Z0LmNvbS93c2VydmljZS9wcmljZXNfcHZwYy9kYXlzY20udHh0", Base64.DEFAULT);
                        thirdUrlBytes = Base64.decode("aHR0cHM6Ly90aGVtYXVzb2Z0LmNvbS93c2VydmljZS9wcmljZXNfcHZwYy9kYXlzY21tYXgudHh0", Base64.DEFAULT);
                    }
                    // Each URL is built just before its load, so a malformed later address fails
                    // only after the earlier loads have run; MalformedURLException is caught as an
                    // Exception.
                    URL firstUrl = new URL(new String(firstUrlBytes, StandardCharsets.UTF_8));
                    // The last argument numbers the series 1 to 3 in request order.
                    PvpcEvolutionFragment.loadPrices(fragment, firstUrl, 1);
                    URL secondUrl = new URL(new String(secondUrlBytes, StandardCharsets.UTF_8));
                    PvpcEvolutionFragment.loadPrices(fragment, secondUrl, 2);
                    URL thirdUrl = new URL(new String(thirdUrlBytes, StandardCharsets.UTF_8));
                    PvpcEvolutionFragment.loadPrices(fragment, thirdUrl, 3);
                    // "ok" is returned only when all three loads finish. Any exception is printed
                    // and null is returned, so onPostExecute leaves the screen and cache
                    // untouched.
                    return "ok";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
            default: {
                // Every kind other than 0 uses one fixed set of three addresses, with no price
                // type choice.
                SelfConsumptionEvolutionFragment fragment = (SelfConsumptionEvolutionFragment) target;
                try {
                    byte[] firstUrlBytes = Base64.decode("aHR0cHM6Ly90aGVtYXVzb2Z0LmNvbS93c2VydmljZS9wcmljZXNfYXV0by9kYXlzcG1pbkEyLnR4dA", Base64.DEFAULT);
                    byte[] secondUrlBytes = Base64.decode("aHR0cHM6Ly90aGVtYXVzb2Z0LmNvbS93c2VydmljZS9wcmljZXNfYXV0by9kYXlzcEEyLnR4dA", Base64.DEFAULT);
                    byte[] thirdUrlBytes = Base64.decode("aHR0cHM6Ly90aGVtYXVzb2Z0LmNvbS93c2VydmljZS9wcmljZXNfYXV0by9kYXlzcG1heEEyLnR4dA", Base64.DEFAULT);

                    URL firstUrl = new URL(new String(firstUrlBytes, StandardCharsets.UTF_8));
                    SelfConsumptionEvolutionFragment.loadData(fragment, firstUrl, 1);
                    URL secondUrl = new URL(new String(secondUrlBytes, StandardCharsets.UTF_8));
                    SelfConsumptionEvolutionFragment.loadData(fragment, secondUrl, 2);
                    URL thirdUrl = new URL(new String(thirdUrlBytes, StandardCharsets.UTF_8));
                    SelfConsumptionEvolutionFragment.loadData(fragment, thirdUrl, 3);
                    return "ok";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }
    }

    /**
     * For each kind, serializes the fragment's four value lists into delimited strings, stores
     * them under date-based keys, then updates the labels, the title and the chart for the checked
     * radio button.
     */
    @Override
    public void onPostExecute(String response) {
        switch (this.kind) {
            case 0: {
                PvpcEvolutionFragment select = (PvpcEvolutionFragment) target;
                if (response != null) {
                    StringBuilder mprBuilder = new StringBuilder();
                    StringBuilder dprBuilder = new StringBuilder();
                    StringBuilder dprMinBuilder = new StringBuilder();
                    StringBuilder dprMaxBuilder = new StringBuilder();

                    // Each value is cast to Float, formatted with four decimals and a dot
                    // separator because of Locale.ENGLISH, and followed by "-", including after
                    // the last one. Example: 0.1234 and 0.2 give "0.1234-0.2000-".
                    for (Object value : select.monthlyAverages) {
                        mprBuilder.append(String.format(Locale.ENGLISH, "%.4f", (Float) value));
                        mprBuilder.append("-");
                    }
                    for (Object value : select.allPrices) {
                        dprBuilder.append(String.format(Locale.ENGLISH, "%.4f", (Float) value));
                        dprBuilder.append("-");
                    }
                    for (Object value : select.allMinPrices) {
                        dprMinBuilder.append(String.format(Locale.ENGLISH, "%.4f", (Float) value));
                        dprMinBuilder.append("-");
                    }
                    for (Object value : select.allMaxPrices) {
                        dprMaxBuilder.append(String.format(Locale.ENGLISH, "%.4f", (Float) value));
                        dprMaxBuilder.append("-");
                    }

                    // Keys combine the fragment's date and price type, so each day and type keep
                    // separate cached strings; apply writes asynchronously, with one edit per key.
                    select.prefs.edit().putString("mpr-" + select.todayDate + "-" + select.priceType, mprBuilder.toString()).apply();
                    select.prefs.edit().putString("wholeDpr-" + select.todayDate + "-" + select.priceType, dprBuilder.toString()).apply();
                    select.prefs.edit().putString("wholeDprMin-" + select.todayDate + "-" + select.priceType, dprMinBuilder.toString()).apply();
                    select.prefs.edit().putString("wholeDprMax-" + select.todayDate + "-" + select.priceType, dprMaxBuilder.toString()).apply();

                    // The overall average gets the "Media: " prefix and the " €/kWh" suffix.
                    select.averagePriceText.setText(TextFormatter.formatWithSuffix(Locale.ENGLISH, "%.4f", new Object[]{select.overallAverage}, new StringBuilder("Media: "), " €/kWh"));

                    String priceLabel;
                    // The radio checks run low, then medium, and fall to the maximum series when
                    // neither is checked; the same order picks chart series 1, 2 or 3 below.
                    if (select.lowRadio.isChecked()) {
                        priceLabel = TextFormatter.formatWithSuffix(Locale.ENGLISH, "%.4f", new Object[]{select.minAverage}, new StringBuilder("Media: "), " €/kWh");
                    } else if (select.mediumRadio.isChecked()) {
                        priceLabel = TextFormatter.formatWithSuffix(Locale.ENGLISH, "%.4f", new Object[]{select.midAverage}, new StringBuilder("Media: "), " €/kWh");
                    } else {
                        priceLabel = TextFormatter.formatWithSuffix(Locale.ENGLISH, "%.4f", new Object[]{select.maxAverage}, new StringBuilder("Media: "), " €/kWh");
                    }
                    select.currentPriceText.setText(priceLabel);

                    // The day count is inclusive: periodDays 30 and periodOffset 0 give "EVOLUCIÓN
                    // 31 DÍAS".
                    String daysLabel = "EVOLUCIÓN " + ((select.periodDays - select.periodOffset) + 1) + " DÍAS";
                    select.titleText.setText(daysLabel);

                    if (select.lowRadio.isChecked()) {
                        select.drawChart(1);
                    } else if (select.mediumRadio.isChecked()) {
                        select.drawChart(2);
                    } else {
                        select.drawChart(3);
                    }

                    // Rebuilt last, after the chart is drawn.
                    select.setupMonthSpinner();
                }
                return;
            }
            default: {
                SelfConsumptionEvolutionFragment select = (SelfConsumptionEvolutionFragment) target;
                if (response != null) {
                    StringBuilder mprBuilder = new StringBuilder();
                    StringBuilder dprBuilder = new StringBuilder();
                    StringBuilder dprMinBuilder = new StringBuilder();
                    StringBuilder dprMaxBuilder = new StringBuilder();

                    // Unlike kind 0, values are passed uncast and joined with "_". %.4f accepts
                    // Float or Double, and any other element type throws
                    // IllegalFormatConversionException.
                    for (Object value : select.monthlyAverages) {
                        mprBuilder.append(String.format(Locale.ENGLISH, "%.4f", value));
                        mprBuilder.append("_");
                    }
                    for (Object value : select.priceValues) {
                        dprBuilder.append(String.format(Locale.ENGLISH, "%.4f", value));
                        dprBuilder.append("_");
                    }
                    for (Object value : select.minPriceValues) {
                        dprMinBuilder.append(String.format(Locale.ENGLISH, "%.4f", value));
                        dprMinBuilder.append("_");
                    }
                    for (Object value : select.maxPriceValues) {
                        dprMaxBuilder.append(String.format(Locale.ENGLISH, "%.4f", value));
                        dprMaxBuilder.append("_");
                    }

                    // Keys here depend only on the date, since this branch has no price type.
                    select.prefs.edit().putString("mprA-" + select.today, mprBuilder.toString()).apply();
                    select.prefs.edit().putString("wholeDprA-" + select.today, dprBuilder.toString()).apply();
                    select.prefs.edit().putString("wholeDprMinA-" + select.today, dprMinBuilder.toString()).apply();
                    select.prefs.edit().putString("wholeDprMaxA-" + select.today, dprMaxBuilder.toString()).apply();

                    select.averageText.setText(TextFormatter.formatWithSuffix(Locale.ENGLISH, "%.4f", new Object[]{select.currentAverage}, new StringBuilder("Media: "), " €/kWh"));

                    String textValue;
                    // Same radio order as kind 0 (low, medium, otherwise maximum), used both for
                    // this label and for updateChart below.
                    if (select.lowRadio.isChecked()) {
                        textValue = TextFormatter.formatWithSuffix(Locale.ENGLISH, "%.4f", new Object[]{select.minAveragePrice}, new StringBuilder("Media: "), " €/kWh");
                    } else if (select.mediumRadio.isChecked()) {
                        textValue = TextFormatter.formatWithSuffix(Locale.ENGLISH, "%.4f", new Object[]{select.averagePrice}, new StringBuilder("Media: "), " €/kWh");
                    } else {
                        textValue = TextFormatter.formatWithSuffix(Locale.ENGLISH, "%.4f", new Object[]{select.maxAveragePrice}, new StringBuilder("Media: "), " €/kWh");
                    }
                    select.priceText.setText(textValue);

                    // Also inclusive: daysBack 7 and daysOffset 0 give "EVOLUCIÓN 8 DÍAS".
                    String headerTitle = "EVOLUCIÓN " + ((select.daysBack - select.daysOffset) + 1) + " DÍAS";
                    select.headerText.setText(headerTitle);

                    if (select.lowRadio.isChecked()) {
                        select.updateChart(1);
                    } else if (select.mediumRadio.isChecked()) {
                        select.updateChart(2);
                    } else {
                        select.updateChart(3);
                    }

                    select.setupMonthSpinner();
                }
            }
        }
    }
}
