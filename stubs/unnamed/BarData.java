// Stand-in for MPAndroidChart's BarData holding one bar data set.
package unnamed;

public class BarData {
    public final BarDataSet dataSet;

    public BarData(BarDataSet dataSet) {
        this.dataSet = dataSet;
    }
}
