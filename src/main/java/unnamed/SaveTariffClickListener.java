/*
 * Handles clicks for two unrelated actions, chosen by kind. Kind 0 validates the tariff form on a
 * FreeMarket screen, copies the parsed numbers into that activity's fields, stores the text in
 * SharedPreferences and starts a RateFetchTask. Any other kind hides a view and closes a page
 * navigator. Validation runs as one long chain of nested checks, and the first field that fails
 * shows its own toast and stops the chain. Whatever the result, kind 0 then tries to hide the soft
 * keyboard.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.garsadex.pvpcapp.FreeMarket;
import com.garsadex.pvpcapp.R;

public final class SaveTariffClickListener implements View.OnClickListener {
    /**
     * 0 selects the tariff save path and any other value selects the close path; kind also decides
     * how target and extra are cast.
     */
    public final int kind;
    /**
     * A FreeMarket activity when kind is 0, otherwise a PageHolder; a wrong pairing throws
     * ClassCastException on click.
     */
    public final Object target;
    /**
     * The SharedPreferences that receive the tariff when kind is 0, otherwise the View to hide.
     */
    public final Object extra;
    /**
     * Stores its three arguments as given; nothing is checked until onClick casts them by kind.
     */
    public SaveTariffClickListener(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
            FreeMarket act = (FreeMarket) target;

                SharedPreferences saveData = (SharedPreferences) extra;

                InputMethodManager imm;

                // Verificar que todos los campos de la tarifa estén completos (Excepto los de Mi Tarifa)
                if (act.ppInput.getText().toString().isEmpty() || act.pvInput.getText().toString().isEmpty() || act.cpInput.getText().toString().isEmpty() || act.clInput.getText().toString().isEmpty() || act.cvInput.getText().toString().isEmpty() || act.daysInput.getText().toString().isEmpty() || act.vatInput.getText().toString().isEmpty() || (act.solarCheckBox.isChecked() && act.excessInput.getText().toString().isEmpty())) {
                    // Only empty text is caught here. The excess field counts only while the solar
                    // box is ticked, and the six Mi Tarifa fields are not checked at this point,
                    // so an empty one later fails its own format test instead.
                    Toast.makeText(act.getApplication(), "Faltan datos", Toast.LENGTH_SHORT).show();
                } else {

                    // Obtener los datos de la tarifa introducidos
                    String saveDataPp = act.ppInput.getText().toString().replace(",", ".");
                    // Each value swaps commas for dots before any check, so a typed 1,5 is tested,
                    // parsed and stored as 1.5.
                    String saveDataPv = act.pvInput.getText().toString().replace(",", ".");
                    String saveDataCp = act.cpInput.getText().toString().replace(",", ".");
                    String saveDataCl = act.clInput.getText().toString().replace(",", ".");
                    String saveDataCv = act.cvInput.getText().toString().replace(",", ".");
                    String saveDataDays = act.daysInput.getText().toString().replace(",", ".");
                    String saveDataIva = act.vatInput.getText().toString().replace(",", ".");
                    // Excess is read even when the solar box is unticked. In that case it may be
                    // empty, which the number pattern accepts, and its parsed value is not used.
                    String saveDataExc = act.excessInput.getText().toString().replace(",", ".");

                    // Verificar formato de la potencia P1
                    if (saveDataPp.matches("^(?!\\.$)\\d*(?:[.]\\d*)?$")) {

                        // Verificar valor de potencia P1 lógico
                        if (Double.parseDouble(saveDataPp) < 15) {
                            // The pattern accepts digits with at most one dot and optional digits
                            // on either side, but not a lone dot, a sign or a second dot. 12.5, 5.
                            // and .5 pass and parse to 12.5, 5.0 and 0.5, while 1.2.3 and -1 fail.
                            // The limit is strict, so 14.99 is kept and 15 is rejected.
                            act.powerP1Kw = Double.parseDouble(saveDataPp);

                            // Verificar formato de la potencia P2
                            if (saveDataPv.matches("^(?!\\.$)\\d*(?:[.]\\d*)?$")) {

                                // Verificar valor de potencia P2 lógico
                                if (Double.parseDouble(saveDataPv) < 15) {
                                    // Each field on the activity is set as soon as its check
                                    // passes. A later failure therefore leaves the earlier fields
                                    // already changed, while nothing has been written to
                                    // preferences.
                                    act.powerP2Kw = Double.parseDouble(saveDataPv);

                                    // Verificar formato del consumo punta
                                    if (saveDataCp.matches("^(?!\\.$)\\d*(?:[.]\\d*)?$")) {
                                        // Consumption fields have no upper limit, only the number
                                        // pattern, so 0 and a value ending in a dot, such as 120.,
                                        // are accepted.
                                        act.peakKwh = Double.parseDouble(saveDataCp);

                                        // Verificar formato del consumo llano
                                        if (saveDataCl.matches("^(?!\\.$)\\d*(?:[.]\\d*)?$")) {
                                            act.flatKwh = Double.parseDouble(saveDataCl);

                                            // Verificar formato del consumo valle
                                            if (saveDataCv.matches("^(?!\\.$)\\d*(?:[.]\\d*)?$")) {
                                                // Valley consumption is the last of the three
                                                // consumption checks. A failure at any of them stops
                                                // before days, VAT and excess are read into the
                                                // activity.
                                                act.valleyKwh = Double.parseDouble(saveDataCv);

                                                // Verificar formato del input de días
                                                if (saveDataDays.matches("^\\d{1,3}$")) {
                                                    // Days must be one to three digits with no dot, so 0
                                                    // to 999 is accepted and 30.5 or 1000 is rejected;
                                                    // this also keeps Integer.parseInt from failing.
                                                    act.billingDays = Integer.parseInt(saveDataDays);

                                                    // Verificar formato del input de IVA
                                                    if (saveDataIva.matches("^\\d{1,2}$")) {
                                                        // VAT takes one or two digits, 0 to 99, as a whole
                                                        // percent: 21 passes, while 21.5 and 100 fail.
                                                        act.vatPercent = Integer.parseInt(saveDataIva);

                                                        // Verificar formato del input de Excedentes
                                                        if (saveDataExc.matches("^(?!\\.$)\\d*(?:[.]\\d*)?$")) {
                                                            // The virtual battery flag is cleared on every save
                                                            // that gets this far, whichever branch follows.
                                                            act.showVirtualBattery = false;

                                                            // Obtener valor de los excedentes
                                                            if (act.solarCheckBox.isChecked()) {
                                                                // With solar ticked, the earlier empty check ensures
                                                                // there is text here, and it has just passed the
                                                                // number pattern.
                                                                act.surplusKwh = Double.parseDouble(saveDataExc);
                                                            } else {
                                                                // Unticked solar forces zero surplus even though the
                                                                // typed excess text is still saved below.
                                                                act.surplusKwh = 0;
                                                            }

                                                            // Guardar tarifa obtenida
                                                            saveData.edit().putString("pp", saveDataPp).apply();
                                                            // Each key gets its own edit and apply, so the eight
                                                            // writes are applied separately rather than in one
                                                            // batch. The stored strings are the dot-normalised
                                                            // text, not the parsed numbers.
                                                            saveData.edit().putString("pv", saveDataPv).apply();
                                                            saveData.edit().putString("cp", saveDataCp).apply();
                                                            saveData.edit().putString("cl", saveDataCl).apply();
                                                            saveData.edit().putString("cv", saveDataCv).apply();
                                                            saveData.edit().putString("dias", saveDataDays).apply();
                                                            saveData.edit().putString("iva", saveDataIva).apply();
                                                            saveData.edit().putString("exc", saveDataExc).apply();

                                                            // Si Mi Tarifa no está seleccionada
                                                            if (!act.myRateCheckBox.isChecked()) {
                                                                // Without Mi Tarifa the RateFetchTask starts at
                                                                // once, after the main tariff has been stored.
                                                                new RateFetchTask(act).execute();

                                                            } else {

                                                                // These six inputs are read only when Mi Tarifa is
                                                                // ticked, and they get the same comma-to-dot swap.
                                                                String saveDataMyPp = act.myPpInput.getText().toString().replace(",", ".");
                                                                String saveDataMyPv = act.myPvInput.getText().toString().replace(",", ".");
                                                                String saveDataMyEp = act.myEpInput.getText().toString().replace(",", ".");
                                                                String saveDataMyEl = act.myElInput.getText().toString().replace(",", ".");
                                                                String saveDataMyEv = act.myEvInput.getText().toString().replace(",", ".");
                                                                String saveDataMyExc = act.myExcInput.getText().toString().replace(",", ".");

                                                                // Verificar formato del input de Mi Potencia P1
                                                                if (saveDataMyPp.matches("^0(?:[.]\\d*)?$")) {
                                                                    // Mi Tarifa prices must be a single 0, optionally
                                                                    // followed by a dot and digits, so only values below
                                                                    // 1 pass. 0.145, 0 and 0. are accepted, while 1.2,
                                                                    // .14 and an empty field fail.
                                                                    act.myPeakPowerPrice = Double.parseDouble(saveDataMyPp);

                                                                    // Verificar formato del input de Mi Potencia P2
                                                                    if (saveDataMyPv.matches("^0(?:[.]\\d*)?$")) {
                                                                        // The same below-one pattern applies to each
                                                                        // remaining Mi Tarifa price, and each one has its
                                                                        // own error toast.
                                                                        act.myValleyPowerPrice = Double.parseDouble(saveDataMyPv);

                                                                        // Verificar formato del input de Mi Energía P1
                                                                        if (saveDataMyEp.matches("^0(?:[.]\\d*)?$")) {
                                                                            act.myPeakEnergyPrice = Double.parseDouble(saveDataMyEp);

                                                                            // Verificar formato del input de Mi Energía P2
                                                                            if (saveDataMyEl.matches("^0(?:[.]\\d*)?$")) {
                                                                                act.myFlatEnergyPrice = Double.parseDouble(saveDataMyEl);

                                                                                // Verificar formato del input de Mi Energía P3
                                                                                if (saveDataMyEv.matches("^0(?:[.]\\d*)?$")) {
                                                                                    act.myValleyEnergyPrice = Double.parseDouble(saveDataMyEv);

                                                                                    // Verificar formato del input de Excedentes de Mi Tarifa
                                                                                    if (saveDataMyExc.matches("^0(?:[.]\\d*)?$")) {
                                                                                        // As with the main fields, each price lands on the
                                                                                        // activity as soon as it passes, so a later Mi
                                                                                        // Tarifa failure leaves earlier prices changed but
                                                                                        // unsaved.
                                                                                        act.mySurplusPrice = Double.parseDouble(saveDataMyExc);

                                                                                        // Guardar datos de Mi Tarifa
                                                                                        saveData.edit().putString("mypp", saveDataMyPp).apply();
                                                                                        saveData.edit().putString("mypv", saveDataMyPv).apply();
                                                                                        saveData.edit().putString("myep", saveDataMyEp).apply();
                                                                                        saveData.edit().putString("myel", saveDataMyEl).apply();
                                                                                        saveData.edit().putString("myev", saveDataMyEv).apply();
                                                                                        saveData.edit().putString("myexc", saveDataMyExc).apply();

                                                                                        // With Mi Tarifa ticked, the task starts only after
                                                                                        // all its prices are valid and stored; any failure
                                                                                        // shows a toast and no task runs.
                                                                                        new RateFetchTask(act).execute();

                                                                                    }
                                                                                    // Error en el input de Excedentes de Mi Tarifa
                                                                                    else {
                                                                                        Toast.makeText(act.getApplication(), "Formato Excedentes en \"Mi Tarifa\" incorrecto", Toast.LENGTH_SHORT).show();
                                                                                    }
                                                                                }
                                                                                // Error en el input de Mi Energía P3
                                                                                else {
                                                                                    Toast.makeText(act.getApplication(), "Formato Energía P3 en \"Mi Tarifa\" incorrecto", Toast.LENGTH_SHORT).show();
                                                                                }
                                                                            }
                                                                            // Error en el input de Mi Energía P2
                                                                            else {
                                                                                Toast.makeText(act.getApplication(), "Formato Energía P2 en \"Mi Tarifa\" incorrecto", Toast.LENGTH_SHORT).show();
                                                                            }
                                                                        }
                                                                        // Error en el input de Mi Energía P1
                                                                        else {
                                                                            Toast.makeText(act.getApplication(), "Formato Energía P1 en \"Mi Tarifa\" incorrecto", Toast.LENGTH_SHORT).show();
                                                                        }
                                                                    }
                                                                    // Error en el input de Mi Potencia P2
                                                                    else {
                                                                        Toast.makeText(act.getApplication(), "Formato Potencia P2 en \"Mi Tarifa\" incorrecto", Toast.LENGTH_SHORT).show();
                                                                    }
                                                                }
                                                                // Error en el input de Mi Potencia P1
                                                                else {
                                                                    Toast.makeText(act.getApplication(), "Formato Potencia P1 en \"Mi Tarifa\" incorrecto", Toast.LENGTH_SHORT).show();
                                                                }
                                                            }
                                                        }
                                                        // Error en el input de Excedentes
                                                        else {
                                                            // Reached only for malformed excess text, such as
                                                            // two dots, because empty text matches the pattern.
                                                            // This fires even when solar is unticked and the
                                                            // value would not be used.
                                                            Toast.makeText(act.getApplication(), "Formato Excedentes incorrecto", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                    // Error en el input de IVA
                                                    else {
                                                        Toast.makeText(act.getApplication(), "Formato Iva incorrecto", Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                                // Error en el input de Días
                                                else {
                                                    // Days and VAT failures leave the power and
                                                    // consumption fields already set on the activity,
                                                    // since those were assigned before these checks.
                                                    Toast.makeText(act.getApplication(), "Formato Días incorrecto", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                            // Error en el consumo de Valle
                                            else {
                                                Toast.makeText(act.getApplication(), "Formato Cons Valle incorrecto", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                        // Error en el consumo de Llano
                                        else {
                                            Toast.makeText(act.getApplication(), "Formato Cons Llano incorrecto", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    // Error en el consumo de Punta
                                    else {
                                        Toast.makeText(act.getApplication(), "Formato Cons Punta incorrecto", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                // Error en el valor de la potencia P2
                                else {
                                    // The power checks are strict, so exactly 15 lands here as too
                                    // high.
                                    Toast.makeText(act.getApplication(), "Potencia P2 demasiado alta", Toast.LENGTH_SHORT).show();
                                }
                            }
                            // Error en la potencia P2
                            else {
                                Toast.makeText(act.getApplication(), "Formato P2 incorrecto", Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Error en el valor de la potencia P1
                        else {
                            Toast.makeText(act.getApplication(), "Potencia P1 demasiado alta", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Error en la potencia P1
                    else {
                        // A lone dot, a minus sign or letters in P1 stop the whole save here,
                        // before any field is touched.
                        Toast.makeText(act.getApplication(), "Formato P1 incorrecto", Toast.LENGTH_SHORT).show();
                    }
                }

                // Ocultar el teclado del Input
                try {
                    // Runs after every validation outcome, whether it saved or showed a toast.
                    // findViewById returns null if main_layout is not in the layout, and the
                    // resulting exception is caught with the rest.
                    RelativeLayout relativeLayout = act.findViewById(R.id.main_layout);
                    imm = (InputMethodManager) act.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // Flag 0 asks for no special hiding behaviour; any failure in this step is
                    // only logged, so it never ends the click with an exception.
                    imm.hideSoftInputFromWindow(relativeLayout.getWindowToken(), 0);
                } catch (Exception e) {
                    Log.e("Error", "Error: " + e.getMessage());
                }
                // Without this break the tariff path would fall into the close path below.
                break;
            }
            default: {
                // Any kind other than 0 lands here: the extra view is hidden first, then the
                // holder's navigator is closed.
                PageHolder act = (PageHolder) target;
                ((View) extra).setVisibility(View.GONE);
                act.host.navigator.close();
            }
        }
    }
}
