/*
 * Stores and restores the user's appliance list in a SQLite database. A new database is seeded
 * with five appliances in onCreate. replaceAll rewrites the whole table from the edited list
 * inside one transaction. Consumption and time are passed as text and stored in INTEGER columns,
 * so SQLite's type affinity keeps numeric text as integers.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The saved appliances: table appliances with the name, the consumption in W and the running time in
 * minutes. Both screens read it with a plain SELECT, so row order is list order.
 */
public final class AppDatabaseHelper extends SQLiteOpenHelper {

    public AppDatabaseHelper(Context context) {
        // Database file "appliances.db", schema version 1, default cursor factory.
        super(context, "appliances.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // _id is an INTEGER PRIMARY KEY, so SQLite assigns it on each insert. Rows inserted later
        // get higher ids, which keeps the list order.
        db.execSQL("CREATE TABLE appliances (_id INTEGER PRIMARY KEY, name TEXT, consumption INTEGER, time INTEGER)");
        // A new database starts with a few common appliances, since the calculator's spinner needs
        // one and the last appliance can never be deleted.
        insert(db, "Lavadora", "2000", "90");
        insert(db, "Lavavajillas", "1800", "120");
        insert(db, "Secadora", "2500", "60");
        insert(db, "Horno", "2000", "60");
        insert(db, "Aire acondicionado", "1000", "60");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Replaces the table with items in list order, so an order changed by dragging is kept.
     */
    public final void replaceAll(ArrayList items) {
        // The whole table is deleted and reinserted. Without the transaction, a failure midway
        // could leave only part of the list.
        final SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("appliances", null, null);
            for (Object o : items) {
                final ApplianceItem item = (ApplianceItem) o;
                insert(db, item.name, item.consumption, item.time);
            }
            db.setTransactionSuccessful();
        } finally {
            // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back, so the old rows stay.
            db.endTransaction();
        }
        db.close();
    }

    private static void insert(SQLiteDatabase db, String name, String consumption, String time) {
        // The values are bound as arguments, so quotes or other SQL characters in a name are
        // stored as typed.
        db.execSQL("INSERT INTO appliances (name, consumption, time) VALUES (?, ?, ?)", new Object[]{name, consumption, time});
    }
}
