// Stand-in for MPAndroidChart's BarDataSet: bars with one gradient per bar.
package unnamed;

import java.util.List;

public class PriceDataSet extends BaseDataSet {
    public List<BarColors> colors;
    public int valueRotation;

    public PriceDataSet(List<? extends ChartEntry> entries) {
        super(entries);
    }
}
