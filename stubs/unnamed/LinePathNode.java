// Stand-in for a Material Components type used by ArcPathBuilder; declarations only.
package unnamed;
import android.graphics.Matrix;
import android.graphics.Path;
public class LinePathNode extends PathNode {
    public float x;
    public float y;
    public void apply(Matrix matrix, Path path) {}
}
