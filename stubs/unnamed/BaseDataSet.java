// Stand-in for MPAndroidChart's BaseDataSet (shrunk): entries, colour and the flags the charts read.
package unnamed;

import android.graphics.Color;
import java.util.List;

public class BaseDataSet {
    public final List<? extends ChartEntry> entries;
    public int color = Color.rgb(140, 234, 255);
    public boolean valuesDrawn = true;
    // mHighlightEnabled
    public boolean f = true;
    // mDrawIcons
    public boolean l = true;

    public BaseDataSet(List<? extends ChartEntry> entries) {
        this.entries = entries;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDrawValues(boolean draw) {
        valuesDrawn = draw;
    }
}
