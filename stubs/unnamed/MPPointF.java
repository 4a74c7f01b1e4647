// Stand-in for MPAndroidChart's MPPointF.
package unnamed;

/**
 * Immutable and unpooled, unlike the library's.
 */
public class MPPointF {
    public final float x;
    public final float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
