/*
 * Holds the views of one self-consumption hour row, so the list adapter can fill them without
 * looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one self-consumption hour row (list_prices_auto).
 */
public final class GroupViewHolder {
    public TextView hour;
    public TextView hour2;
    public TextView price;
    public TextView kwh;
    public ImageView smile;
}
