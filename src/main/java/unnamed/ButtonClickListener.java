/*
 * Handles the self-consumption evolution page's level buttons and its calendar button.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.RadioButton;

import com.garsadex.pvpcapp.R;

/**
 * Self-consumption twin of PriceLevelClickListener: levels 0, 1 and 2 select the low, medium and
 * high series; any other level opens the date picker. The colours are swapped against the PVPC
 * page, as in SelfConsumptionEvolutionFragment.onStart: a low surplus price is the bad one.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final SelfConsumptionEvolutionFragment fragment;
    public final int level;

    public ButtonClickListener(SelfConsumptionEvolutionFragment fragment, int level) {
        this.fragment = fragment;
        this.level = level;
    }

    @Override
    public final void onClick(View view) {
        switch (level) {
            case 0:
                // Level 0 draws series 1, level 1 series 2, level 2 series 3: the series is always
                // the level plus one.
                select(fragment.minAveragePrice, R.color.high_price, R.drawable.effects_button_high, fragment.lowRadio, 1);
                break;
            case 1:
                select(fragment.averagePrice, R.color.blue_price, R.drawable.effects_button, fragment.mediumRadio, 2);
                break;
            case 2:
                select(fragment.maxAveragePrice, R.color.low_price, R.drawable.effects_button_low, fragment.highRadio, 3);
                break;
            default:
                // An open picker is not shown twice
                if (fragment.datePicker != null && !fragment.datePicker.isAdded())
                    fragment.datePicker.show(fragment.getFragmentManager(), "MATERIAL_DATE_PICKER");
        }
    }

    private void select(float average, int color, int button, RadioButton chosen, int series) {
        // The average is shown with four decimals, and Locale.ENGLISH makes the decimal separator
        // a point in every system language.
        fragment.priceText.setText(TextFormatter.formatWithSuffix(java.util.Locale.ENGLISH, "%.4f",
                new Object[]{average}, new StringBuilder("Media: "), " €/kWh"));
        fragment.headerText.setBackgroundColor(fragment.activity.getColor(color));
        fragment.dateButton.setBackground(fragment.activity.getDrawable(button));
        // The chosen button's drawable takes the level colour and the other two turn dark grey. A
        // button with no drawable is skipped.
        for (RadioButton radio : new RadioButton[]{fragment.lowRadio, fragment.mediumRadio, fragment.highRadio})
            if (radio.getButtonDrawable() != null)
                radio.getButtonDrawable().setColorFilter(radio == chosen ? fragment.activity.getColor(color) : Color.DKGRAY,
                        PorterDuff.Mode.SRC_IN);
        fragment.updateChart(series);
        // The chart is told its data changed after the new series is in place.
        fragment.lineChart.notifyDataSetChanged();
    }
}
