// Stand-in for a Material Components type used by ArcPathBuilder; declarations only.
package unnamed;
public class ArcBounds {
    public float startAngle;
    public float sweepAngle;
    public ArcBounds(float left, float top, float right, float bottom) {}
}
