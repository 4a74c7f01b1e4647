/*
 * Shows or hides parts of the free-market form as its check boxes change.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.garsadex.pvpcapp.FreeMarket;

/** FreeMarket's boxes: kind 0 (solar) shows the surplus field and its notice, kind 1 the "Mi tarifa" section. */
public final class FreeMarketCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final FreeMarket market;
    public final int kind;

    public FreeMarketCheckListener(final FreeMarket market, final int kind) {
        this.market = market;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(final CompoundButton button, final boolean checked) {
        // Kind 0: the field and its notice follow the box together, so they always appear and
        // disappear as a pair.
        if (kind == 0) {
            market.excessInput.setVisibility(checked ? View.VISIBLE : View.GONE);
            market.noticeText.setVisibility(checked ? View.VISIBLE : View.GONE);
        } else if (checked) {
            FreeMarket.expand(market.myRateLayout);
        } else {
            FreeMarket.collapse(market.myRateLayout);
        }
    }
}
