// Stand-in for MPAndroidChart's XAxis.
package unnamed;

public class XAxis extends AxisBase {
    // in degrees
    public float labelRotationAngle;
    public boolean avoidFirstLastClipping;
    // XAxisPosition as ordinal + 1: 1 top, 2 bottom
    public int position = 1;

    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }

    public void setAvoidFirstLastClipping(boolean avoid) {
        avoidFirstLastClipping = avoid;
    }
}
