// Stand-in for Material's RangeDateSelector (the first commit names it DateValidator): the picked range.
package unnamed;

import android.util.Pair;

public class DateValidator {
    // first and last day, as UTC midnights
    public Pair<Long, Long> selection;
}
