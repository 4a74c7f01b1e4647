/*
 * Row views read by the alarm toggle, which takes the alarm time and price from hourText and
 * priceText.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class AlarmViewHolder {
    public TextView hourText;
    public TextView labelText;
    public ImageView iconView;
    public ImageView stateIcon;
    public TextView priceText;
    public TextView hourEndText;
}
