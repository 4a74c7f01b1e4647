// Stand-in for the Material date picker's MaterialCalendar: the host of the month list.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class PagerHost {
    public RecyclerView pagerView;
}
