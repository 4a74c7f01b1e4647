// Stand-in for MPAndroidChart's BaseDataSet: entries, colour and the flags the charts read.
package unnamed;

import android.graphics.Color;
import java.util.List;

public class BaseDataSet {
    public final List<? extends Entry> entries;
    public int color = Color.rgb(140, 234, 255);
    public boolean valuesDrawn = true;
    public boolean highlightEnabled = true;
    public boolean drawIcons = true;

    public BaseDataSet(List<? extends Entry> entries) {
        this.entries = entries;
    }

    /**
     * One colour field here; MPAndroidChart's setColor instead clears its colour list, then adds
     * this colour.
     */
    public void setColor(int color) {
        this.color = color;
    }

    public void setDrawValues(boolean draw) {
        valuesDrawn = draw;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public void setDrawIcons(boolean draw) {
        drawIcons = draw;
    }
}
