// Stand-in for a Material Components type used by ArcPathBuilder; declarations only.
package unnamed;
import android.graphics.Matrix;
import android.graphics.Path;
public abstract class PathNode {
    public abstract void apply(Matrix matrix, Path path);
}
