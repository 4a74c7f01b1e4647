// Stand-in for MPAndroidChart's BarData holding one bar data set.
package unnamed;

public class PriceBarData {
    public final PriceDataSet dataSet;

    public PriceBarData(PriceDataSet dataSet) {
        this.dataSet = dataSet;
    }
}
