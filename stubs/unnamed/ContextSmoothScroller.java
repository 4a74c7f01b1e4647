// Stand-in for the Material date picker's LinearSmoothScroller subclass; keeps its target position.
package unnamed;

import android.content.Context;

public class ContextSmoothScroller {
    public int targetPosition;

    public ContextSmoothScroller(Context context) {
    }

    public void setTargetPosition(int position) {
        targetPosition = position;
    }
}
