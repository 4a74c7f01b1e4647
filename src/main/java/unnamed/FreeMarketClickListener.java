/*
 * Handles taps on the free-market screen by kind. showInfo is the shared way to show a titled text
 * in a dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.garsadex.pvpcapp.FreeMarket;
import com.garsadex.pvpcapp.R;

/** FreeMarket's taps: kind 0 (toolbar) brings back the form, kind 1 (info icon) explains the screen. */
public final class FreeMarketClickListener implements View.OnClickListener {
    public final FreeMarket market;
    public final int kind;

    public FreeMarketClickListener(final FreeMarket market, final int kind) {
        this.market = market;
        this.kind = kind;
    }

    @Override
    public void onClick(final View view) {
        if (kind == 0) {
            // The form is collapsed once the results are shown; only then is there anything to expand.
            if (market.generalLayout.getVisibility() != View.VISIBLE)
                FreeMarket.expand(market.generalLayout);
        } else {
            // The title and text come from string resources, so they follow the app's language.
            showInfo(market, market.getString(R.string.market_info_title), market.getString(R.string.market_info_text));
        }
    }

    /** A text dialog whose close button is DismissClickListener kind 2; the rate notes use it too. */
    public static AlertDialog showInfo(final FreeMarket market, final String title, final String text) {
        // Inflated with no parent, because AlertDialog provides the container.
        final View content = View.inflate(market, R.layout.dialog_market_info, null);
        final AlertDialog dialog = new AlertDialog.Builder(market).setView(content).create();
        ((TextView) content.findViewById(R.id.dialogTitle)).setText(title);
        ((TextView) content.findViewById(R.id.dialogText)).setText(text);
        // DismissClickListener kind 2 gets this AlertDialog for its close button.
        content.findViewById(R.id.dialogClose).setOnClickListener(new DismissClickListener(dialog, 2));
        dialog.show();
        // The dialog is returned already shown, so callers can keep it or close it later.
        return dialog;
    }
}
