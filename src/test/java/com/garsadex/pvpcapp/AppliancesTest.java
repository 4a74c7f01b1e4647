/*
 * Drives the appliance list screen under Robolectric and checks it against the appliances table,
 * which is read straight from the database through AppDatabaseHelper. The first test adds an
 * appliance through the add dialog and saves. It then reopens the screen to find the new row shown
 * and stored after the seeded ones, deletes it, and expects the table back to its seeded names.
 * The second test deletes down to one row and expects the last delete refused. delete performs the
 * three taps that both tests use to remove a row.
 */
package com.garsadex.pvpcapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppDatabaseHelper;

/** The appliance list screen and its table. */
@RunWith(RobolectricTestRunner.class)
public class AppliancesTest {

    @Test
    public void addedApplianceIsSavedToTheTableAndCanBeDeleted() {
        // The table starts with whatever rows the app seeds, so counts and positions are taken
        // from it rather than fixed.
        Appliances screen = Robolectric.setupActivity(Appliances.class);
        final List<String> seeded = tableNames();
        assertEquals(seeded.size(), screen.recyclerView.getChildCount());

        screen.addButton.performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.applianceName)).setText("Termo");
        ((EditText) dialog.findViewById(R.id.applianceConsumption)).setText("1500");
        ((EditText) dialog.findViewById(R.id.applianceTime)).setText("45");
        // The dialog's save and then the screen's save are both clicked before the screen is
        // reopened, and the screen must be finishing after the second.
        dialog.findViewById(R.id.save).performClick();
        screen.saveButton.performClick();
        assertTrue(screen.isFinishing());

        screen = Robolectric.setupActivity(Appliances.class);
        // The new row is expected right after the seeded ones: with 3 seeded appliances it is
        // child 3, and it is also the fourth name the table returns.
        final TextView consumption = screen.recyclerView.getChildAt(seeded.size()).findViewById(R.id.consumption);
        assertEquals("1500 W · 45 min", consumption.getText().toString());
        assertEquals("Termo", tableNames().get(seeded.size()));

        // List equality also compares order, so after deleting and saving, the table must hold
        // exactly the seeded names in the same order.
        delete(screen, seeded.size());
        screen.saveButton.performClick();
        assertEquals(seeded, tableNames());
    }

    @Test
    public void lastApplianceCannotBeDeleted() {
        final Appliances screen = Robolectric.setupActivity(Appliances.class);
        // Deletes from the front until one row is left; the delete after the loop must then be
        // refused, leaving one child and the no_delete toast.
        while (screen.items.size() > 1)
            delete(screen, 0);
        delete(screen, 0);
        assertEquals(1, screen.recyclerView.getChildCount());
        assertEquals(screen.getString(R.string.no_delete), ShadowToast.getTextOfLatestToast());
    }

    // Edit icon, then the dialog's delete button, then "yes" in the confirmation.
    private static void delete(Appliances screen, int position) {
        screen.recyclerView.getChildAt(position).findViewById(R.id.edit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
    }

    /**
     * Opens its own helper on the test application and collects every name in the order the query
     * returns them. It closes the cursor and the database so that each call starts fresh.
     */
    private static List<String> tableNames() {
        final List<String> names = new ArrayList<>();
        final SQLiteDatabase db = new AppDatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        final Cursor c = db.rawQuery("SELECT name FROM appliances", null);
        while (c.moveToNext())
            names.add(c.getString(0));
        c.close();
        db.close();
        return names;
    }
}
