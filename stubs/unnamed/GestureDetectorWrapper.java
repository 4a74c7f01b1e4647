// Stand-in for androidx.core.view.GestureDetectorCompat.
package unnamed;

import android.content.Context;
import android.view.GestureDetector;

/**
 * Extends GestureDetector, while GestureDetectorCompat only wraps one.
 */
public class GestureDetectorWrapper extends GestureDetector {
    public GestureDetectorWrapper(Context context, GestureDetector.OnGestureListener listener) {
        super(context, listener);
    }
}
