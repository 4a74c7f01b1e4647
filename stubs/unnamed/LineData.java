// Stand-in for MPAndroidChart's LineData.
package unnamed;

import java.util.Arrays;
import java.util.List;

public class LineData {
    public final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        // The list has a fixed size, unlike the library's LineData, which copies the sets into an
        // ArrayList so sets can be added later.
        this.dataSets = Arrays.asList(dataSets);
    }
}
