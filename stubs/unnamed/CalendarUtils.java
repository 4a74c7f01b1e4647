// Stand-in for Material's UtcDates: today's date as a UTC midnight.
package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

public final class CalendarUtils {
    private CalendarUtils() {
    }

    public static Calendar todayCalendar() {
        final Calendar local = Calendar.getInstance();
        final Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        return utc;
    }
}
