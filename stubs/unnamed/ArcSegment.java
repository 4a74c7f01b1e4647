// Stand-in for a Material Components type used by ArcPathBuilder; declarations only.
package unnamed;
public class ArcSegment {
    public ArcSegment(ArcBounds bounds) {}
}
