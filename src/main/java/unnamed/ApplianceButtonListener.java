/*
 * Handles the three buttons of the appliance screen, chosen by kind. Adding opens the adapter's
 * dialog for a new row. Saving writes the edited list to the database before closing.
 */
package unnamed;

import android.view.View;

import com.garsadex.pvpcapp.Appliances;

/**
 * The Appliances screen's buttons: 0 adds an appliance, 1 saves the list to the table and closes
 * the screen, 2 closes it leaving the table as it was last saved.
 */
public final class ApplianceButtonListener implements View.OnClickListener {
    public final Appliances appliances;
    public final int kind;

    public ApplianceButtonListener(Appliances appliances, int kind) {
        this.appliances = appliances;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Position -1 tells showDialog to create an appliance instead of editing one.
                appliances.adapter.showDialog(-1);
                break;
            case 1:
                // replaceAll rewrites the table from this list, so additions, edits, deletions and
                // drag order are all kept.
                new AppDatabaseHelper(appliances.getApplication()).replaceAll(appliances.items);
                appliances.finish();
                break;
            // Any kind other than 0 or 1 also just closes the screen.
            default:
                appliances.finish();
                break;
        }
    }
}
