/*
 * Plain field container for the views of one tariff row, with no behaviour of its own.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one tariff row (list_rates), kept in the row's tag. */
public final class RateGroupHolder {
    public ImageView circleView;
    public TextView nameView, priceView, bvView;
    public View infoView;
}
