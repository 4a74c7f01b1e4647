// Stand-in for MPAndroidChart's YAxis: kept values only; the plain drawing needs nothing else.
package unnamed;

public class YAxis extends AxisBase {
    public float granularity;
}
