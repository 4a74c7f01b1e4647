// Stand-in for ItemTouchHelper's ItemTouchHelperGestureListener. Rows are dragged only from their
// handle, so a long press starts nothing.
package unnamed;

import android.view.GestureDetector;

public class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final TouchHelperState state;
    /**
     * Never read here; ItemTouchHelper's onLongPress checks this flag.
     */
    public boolean reactToLongPress = true;

    public TouchGestureListener(TouchHelperState state) {
        this.state = state;
    }
}
