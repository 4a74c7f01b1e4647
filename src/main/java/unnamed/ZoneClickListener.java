/*
 * Reads the radio choice when the dialog is confirmed and saves a changed zone. On function 1 it
 * also rebuilds the price pages. The dialog closes in every case.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.garsadex.pvpcapp.MainActivity;
import com.garsadex.pvpcapp.R;

import java.util.List;

/**
 * Confirm button of the zone dialog: stores the chosen zone ("type" 1 Península, 2 Ceuta y
 * Melilla) and, on the PVPC pages, shows it and loads its prices.
 */
public final class ZoneClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final RadioButton peninsulaButton;
    public final Dialog dialog;
    public final int type;
    public final int kind;

    public ZoneClickListener(MainActivity activity, RadioButton peninsulaButton, Dialog dialog, int type, int kind) {
        this.activity = activity;
        this.peninsulaButton = peninsulaButton;
        this.dialog = dialog;
        this.type = type;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any state other than Península being checked counts as zone 2.
        final int newType = peninsulaButton.isChecked() ? 1 : 2;
        // Picking the zone already in use writes and reloads nothing.
        if (newType != type) {
            activity.prefs.edit().putInt("type", newType).apply();
            if (activity.function == 1) {
                activity.subtitleView.setText(activity.getString(newType == 1 ? R.string.zona1 : R.string.zona2));
                // Each fragment gets its own PriceUpdater, attached to it before refresh(false) is
                // called.
                for (Fragment fragment : (List<Fragment>) activity.getSupportFragmentManager().getFragments()) {
                    PriceUpdater updater = new PriceUpdater(activity.getSupportFragmentManager());
                    updater.attach(fragment);
                    updater.refresh(false);
                }
                // A new adapter makes the pager build its pages afresh for the new zone; the pager
                // then jumps to position 1 without animating.
                activity.zoneAdapter = new PricePagerAdapter(activity.getSupportFragmentManager(), activity.getLifecycle(), 1);
                activity.viewPager.setAdapter(activity.zoneAdapter);
                activity.viewPager.setCurrentItem(1, false);
            }
        }
        dialog.dismiss();
    }
}
