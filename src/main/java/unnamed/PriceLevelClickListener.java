/*
 * Handles clicks on the price-level controls of a PvpcEvolutionFragment, with one listener
 * instance per level fixed at construction. Levels 0, 1 and 2 restyle the fragment for the low,
 * medium and high bands. Each shows that band's average in the price text, recolours the title and
 * period button, and tints the chosen radio icon in the band colour and the other two dark grey.
 * It then redraws the chart and notifies it of the change. Any other level opens the fragment's
 * date picker instead, so the same class also serves the date control.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.garsadex.pvpcapp.R;

import java.util.Locale;

public final class PriceLevelClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 select a price band; any other value makes a click open the calendar picker.
     */
    public final int level;
    public final PvpcEvolutionFragment fragment;
    public PriceLevelClickListener(PvpcEvolutionFragment fragment, int level) {
        this.level = level;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.level) {
            case 0: {
                // The band's average is handed over with a four-decimal pattern under
                // Locale.ENGLISH, together with a "Media: " prefix and a " €/kWh" unit.
                fragment.currentPriceText.setText(TextFormatter.formatWithSuffix(Locale.ENGLISH, "%.4f", new Object[]{fragment.minAverage}, new StringBuilder("Media: "), " €/kWh"));
                fragment.titleText.setBackgroundColor(fragment.context.getColor(R.color.low_price));
                fragment.periodButton.setBackground(fragment.context.getDrawable(R.drawable.effects_button_low));
                // getButtonDrawable can return null when the radio has no button image, so each
                // tint is guarded and a missing icon is simply left untinted.
                Drawable lowRadioIcon = fragment.lowRadio.getButtonDrawable();
                if (lowRadioIcon != null) {
                    lowRadioIcon.setColorFilter(fragment.context.getColor(R.color.low_price), PorterDuff.Mode.SRC_IN);
                }

                Drawable mediumRadioIcon = fragment.mediumRadio.getButtonDrawable();
                if (mediumRadioIcon != null) {
                    mediumRadioIcon.setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
                }

                Drawable highRadioIcon = fragment.highRadio.getButtonDrawable();
                if (highRadioIcon != null) {
                    highRadioIcon.setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
                }

                // The chart mode is always the level plus one (0 gives 1, 1 gives 2, 2 gives 3).
                // notifyDataSetChanged follows the redraw so the chart recalculates from the
                // rebuilt data.
                fragment.drawChart(1);
                fragment.lineChart.notifyDataSetChanged();
                break;
            }
            case 1: {
                fragment.currentPriceText.setText(TextFormatter.formatWithSuffix(Locale.ENGLISH, "%.4f", new Object[]{fragment.midAverage}, new StringBuilder("Media: "), " €/kWh"));
                fragment.titleText.setBackgroundColor(fragment.context.getColor(R.color.blue_price));
                // Unlike the low and high bands, the medium band uses the blue colour and the
                // plain effects_button background rather than a band-specific drawable.
                fragment.periodButton.setBackground(fragment.context.getDrawable(R.drawable.effects_button));
                Drawable lowRadioIcon = fragment.lowRadio.getButtonDrawable();
                if (lowRadioIcon != null) {
                    lowRadioIcon.setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
                }

                Drawable mediumRadioIcon = fragment.mediumRadio.getButtonDrawable();
                if (mediumRadioIcon != null) {
                    mediumRadioIcon.setColorFilter(fragment.context.getColor(R.color.blue_price), PorterDuff.Mode.SRC_IN);
                }

                Drawable highRadioIcon = fragment.highRadio.getButtonDrawable();
                if (highRadioIcon != null) {
                    highRadioIcon.setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
                }

                fragment.drawChart(2);
                fragment.lineChart.notifyDataSetChanged();
                break;
            }
            case 2: {
                fragment.currentPriceText.setText(TextFormatter.formatWithSuffix(Locale.ENGLISH, "%.4f", new Object[]{fragment.maxAverage}, new StringBuilder("Media: "), " €/kWh"));
                fragment.titleText.setBackgroundColor(fragment.context.getColor(R.color.high_price));
                fragment.periodButton.setBackground(fragment.context.getDrawable(R.drawable.effects_button_high));
                Drawable lowRadioIcon = fragment.lowRadio.getButtonDrawable();
                if (lowRadioIcon != null) {
                    lowRadioIcon.setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
                }

                Drawable mediumRadioIcon = fragment.mediumRadio.getButtonDrawable();
                if (mediumRadioIcon != null) {
                    mediumRadioIcon.setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
                }

                Drawable highRadioIcon = fragment.highRadio.getButtonDrawable();
                if (highRadioIcon != null) {
                    highRadioIcon.setColorFilter(fragment.context.getColor(R.color.high_price), PorterDuff.Mode.SRC_IN);
                }

                fragment.drawChart(3);
                fragment.lineChart.notifyDataSetChanged();
                break;
            }
            default:
                // The picker is shown only when it exists and is not already added. This stops
                // repeated clicks from adding the same dialog fragment twice, which would throw.
                if ((fragment.calendarPicker != null) && !fragment.calendarPicker.isAdded()) {
                    fragment.calendarPicker.show(fragment.getFragmentManager(), "MATERIAL_DATE_PICKER");
                }

        }
    }
}
