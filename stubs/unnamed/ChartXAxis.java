// Stand-in for MPAndroidChart's XAxis (shrunk field names kept where they are the only ones).
package unnamed;

public class ChartXAxis extends AxisBase {
    // mLabelRotationAngle, in degrees
    public float C;
    // mAvoidFirstLastClipping
    public boolean D;
    // XAxisPosition as ordinal + 1: 1 top, 2 bottom
    public int position = 1;
}
