// Stand-in for MPAndroidChart's BarEntry.
package unnamed;

public class PriceBarEntry extends ChartEntry {
    public PriceBarEntry(float x, float y) {
        super(x, y);
    }
}
