/*
 * Carries out a click by its kind on an untyped target.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garsadex.pvpcapp.Appliances;

/**
 * Click handler chosen by kind. Kind 2 is the option icon of a PVPC calculator row
 * (target: CalculatorListAdapter); it opens the appliance list, which the page reloads when it
 * comes back.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 2 does anything; a click of any other kind is ignored.
        switch (kind) {
            case 2:
                // The target must be a CalculatorListAdapter, or the cast throws; the screen is
                // started from its owner's activity.
                AppCompatActivity activity = ((CalculatorListAdapter) target).owner.activity;
                activity.startActivity(new Intent(activity, Appliances.class));
                break;
        }
    }
}
