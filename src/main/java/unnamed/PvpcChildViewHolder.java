/*
 * Carries no logic: every field starts null and is assigned by the code that inflates and binds a
 * row, so the row's views and spinner listeners are looked up once and then reused for as long as
 * the row view lives.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Holds the views of one PVPC appliance calculator row (list_calc) and the listeners bound to its
 * spinners, which are re-pointed at the row's group whenever the row is shown again.
 */
public final class PvpcChildViewHolder {
    public ImageView optionButton;
    public Spinner applianceSpinner;
    public TextView wattText;
    public Spinner hoursSpinner;
    public Spinner minutesSpinner;
    public TextView priceText;
    public WattSpinnerTouchListener applianceListener;
    public PvpcTimeSpinnerListener hoursListener;
    public PvpcTimeSpinnerListener minutesListener;
}
