/*
 * Dispatches a tap on one tariff row by kind. Kinds 0 and 1 open a dialog through
 * FreeMarketClickListener.showInfo on the adapter's market, and any other kind opens the tariff's
 * web address with an ACTION_VIEW intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garsadex.pvpcapp.R;

/** Taps in the tariff list: kind 0 the tariff's info, 1 the energy note, 2 the tariff's web page. */
public final class RateClickListener implements View.OnClickListener {
    public final RatesAdapter adapter;
    public final Tariff tariff;
    public final int kind;

    public RateClickListener(final RatesAdapter adapter, final Tariff tariff, final int kind) {
        this.adapter = adapter;
        this.tariff = tariff;
        this.kind = kind;
    }

    @Override
    public void onClick(final View view) {
        // Any kind above 1 counts as the web link.
        if (kind == 0) {
            FreeMarketClickListener.showInfo(adapter.market, tariff.name, tariff.info);
        } else if (kind == 1) {
            FreeMarketClickListener.showInfo(adapter.market, tariff.name, adapter.market.getString(R.string.market_energy_note));
        } else if (!tariff.web.isEmpty()) {
            // "Mi tarifa" has no web page.
            adapter.market.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(tariff.web)));
        }
    }
}
