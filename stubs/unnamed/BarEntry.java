// Stand-in for MPAndroidChart's BarEntry.
package unnamed;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
