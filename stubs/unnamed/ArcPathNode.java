// Stand-in for a Material Components type used by ArcPathBuilder; declarations only.
package unnamed;
public class ArcPathNode {
    public ArcPathNode(LinePathNode line, float startX, float startY) {}
    public float getAngle() { return 0; }
}
