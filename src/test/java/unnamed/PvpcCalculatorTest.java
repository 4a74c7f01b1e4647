/*
 * Robolectric tests of the cost calculator in the PVPC day page's hour rows. Today's and
 * tomorrow's prices are stored in the preferences under the date plus "-1", appliances are written
 * to the database, and the row for hour 22 is taken from the page's adapter. Selections are then
 * fed to the row's listeners, and the cost text is checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.garsadex.pvpcapp.Appliances;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PvpcCalculatorTest {

    @Test
    public void applianceRunIsPricedAcrossMidnightAndCapped() {
        // Today's hour h costs 0.10 + 0.01h, so 22:00 is 0.32 and 23:00 is 0.33. Tomorrow's hour h
        // costs 0.05 + 0.01h, so hours 0 and 1 are 0.05 and 0.06.
        DayPages.prefs().edit()
                .putString(DayPages.date(0) + "-1", DayPages.cached(0.10, 0.01, "-"))
                .putString(DayPages.date(1) + "-1", DayPages.cached(0.05, 0.01, "-")).commit();
        final SQLiteDatabase db = new AppDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Emptied first so that the two appliances below are the only rows, at positions 0 and 1.
        db.delete("appliances", null, null);
        appliance(db, "Lámpara", "1000", "60");
        appliance(db, "Horno", "2000", "210");
        db.close();
        final PvpcDayFragment page = DayPages.open(PvpcDayFragment.newInstance(1));

        final View row = page.adapter.getChildView(22, 0, true, null, page.pricesList);
        final PvpcChildViewHolder holder = (PvpcChildViewHolder) row.getTag();
        assertEquals("1000", holder.wattText.getText().toString());
        // 1000 W, the first appliance's power, for one hour at 0.32 €/kWh costs 0.32.
        assertEquals("0.32", holder.priceText.getText().toString());

        // Every selection is preceded by onTouch on the same spinner, as a user gesture would be,
        // and the tests always send the pair.
        holder.applianceListener.onTouch(holder.applianceSpinner, null);
        holder.applianceListener.onItemSelected(holder.applianceSpinner, null, 1, 1);
        assertEquals("2000", holder.wattText.getText().toString());
        // Horno's 210 minutes become 3 h 30 m. The spinner positions equal the hour and minute
        // values.
        assertEquals(3, holder.hoursSpinner.getSelectedItemPosition());
        assertEquals(30, holder.minutesSpinner.getSelectedItemPosition());
        // today 22 and 23, tomorrow 0 and half of tomorrow 1, at 2 kW
        assertEquals("1.46", holder.priceText.getText().toString());

        // 30 h from 22:00 runs past tomorrow's prices: cut to 26 h
        holder.hoursListener.onTouch(holder.hoursSpinner, null);
        holder.hoursListener.onItemSelected(holder.hoursSpinner, null, 30, 30);
        // From 22:00 only 2 hours of today and 24 hours of tomorrow have prices, hence the 26. The
        // minutes go back to 0.
        assertEquals("Duración máxima: 26 horas", ShadowToast.getTextOfLatestToast());
        assertEquals(26, holder.hoursSpinner.getSelectedItemPosition());
        assertEquals(0, holder.minutesSpinner.getSelectedItemPosition());
        // the page still names its own day, which the hour alarms read
        assertEquals(DayPages.date(0), page.selectedDate);

        holder.optionButton.performClick();
        assertEquals(Appliances.class.getName(), shadowOf(page.activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void runFromYesterdayEndsWithPartOfTomorrow() {
        DayPages.prefs().edit()
                .putString(DayPages.date(-1) + "-1", DayPages.cached(0.20, 0, "-"))
                .putString(DayPages.date(0) + "-1", DayPages.cached(0.10, 0, "-"))
                .putString(DayPages.date(1) + "-1", DayPages.cached(0.30, 0, "-")).commit();
        final PvpcDayFragment page = DayPages.open(PvpcDayFragment.newInstance(0));
        final PvpcChildViewHolder holder = (PvpcChildViewHolder) page.adapter.getChildView(22, 0, true, null, page.pricesList).getTag();
        holder.hoursListener.onTouch(holder.hoursSpinner, null);
        // Yesterday's 0.20 twice, today's 0.10 24 times and half of tomorrow's 0.30: 0.40 + 2.40 +
        // 0.15 = 2.95, and at 2 kW that is 5.90.
        holder.hoursListener.onItemSelected(holder.hoursSpinner, null, 26, 26);
        holder.minutesListener.onTouch(holder.minutesSpinner, null);
        holder.minutesListener.onItemSelected(holder.minutesSpinner, null, 30, 30);
        // the first appliance's 2 kW: yesterday 22 and 23, all of today, half of tomorrow 0
        assertEquals("5.90", holder.priceText.getText().toString());
    }

    /**
     * Watts and minutes are stored as text in the consumption and time columns.
     */
    private static void appliance(SQLiteDatabase db, String name, String watts, String minutes) {
        final ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("consumption", watts);
        values.put("time", minutes);
        db.insert("appliances", null, values);
    }
}
