// Stand-in for MPAndroidChart's MPPointF.
package unnamed;

public class PointOffset {
    public final float x;
    public final float y;

    public PointOffset(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
