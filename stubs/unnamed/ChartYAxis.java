// Stand-in for MPAndroidChart's YAxis: kept values only; the plain drawing needs nothing else.
package unnamed;

public class ChartYAxis extends AxisBase {
    public float granularity;
}
