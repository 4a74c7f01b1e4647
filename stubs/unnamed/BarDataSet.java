// Stand-in for MPAndroidChart's BarDataSet: bars with one gradient per bar.
package unnamed;

import java.util.List;

public class BarDataSet extends BaseDataSet {
    public List<GradientColor> colors;
    public int valueRotation;

    public BarDataSet(List<? extends Entry> entries) {
        super(entries);
    }
}
