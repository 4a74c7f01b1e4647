// Stand-in for androidx.recyclerview.widget.ItemTouchHelper (shrunk fields), dragging only: the held row
// follows the finger, and when its middle crosses another row the callback moves it there.
package unnamed;

import android.graphics.Canvas;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class TouchHelperState extends RecyclerView.ItemDecoration
        implements RecyclerView.OnChildAttachStateChangeListener {
    public final TouchMovementFlags callback;
    public final HelperTouchListener itemTouchListener = new HelperTouchListener(this);
    public final ArrayList recoverAnimations = new ArrayList();
    public RecyclerView recyclerView;
    public View overdrawChild;
    public VelocityTracker velocityTracker;
    public TouchGestureListener gestureListener;
    public GestureDetectorWrapper gestureDetector;
    public float swipeEscapeVelocity;
    public float maxSwipeVelocity;
    public float offsetX;
    public float offsetY;
    public float initialTouchX;
    public float initialTouchY;
    public BaseViewHolder selected;
    public float selectedStartY;

    public TouchHelperState(TouchMovementFlags callback) {
        this.callback = callback;
    }

    // actionState 2 starts dragging holder; a null holder drops the held row back into its place.
    public void select(BaseViewHolder holder, int actionState) {
        // Returns when the holder is unchanged and never reads actionState; ItemTouchHelper's
        // select also compares and records the action state and handles swipes.
        if (holder == selected)
            return;
        if (selected != null)
            callback.clearView(selected);
        selected = holder;
        if (holder != null) {
            selectedStartY = holder.itemView.getTop();
            // Raised so the held row is drawn over the rows it passes.
            holder.itemView.setTranslationZ(holder.itemView.getResources().getDisplayMetrics().density * 4);
        }
        // A scrolling parent must not take the gesture while a row is held.
        recyclerView.getParent().requestDisallowInterceptTouchEvent(holder != null);
        recyclerView.invalidate();
    }

    public void moveIfNecessary() {
        // Row tops are stale until the previous move has been laid out.
        if (recyclerView.isLayoutRequested())
            return;
        final View view = selected.itemView;
        final float middle = selectedStartY + offsetY + view.getHeight() / 2f;
        final int from = recyclerView.indexOfChild(view);
        // ItemTouchHelper also returns unless dragging and lets its callback choose among
        // overlapping rows; here the first other row whose span holds the middle wins.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            final View child = recyclerView.getChildAt(i);
            if (i != from && middle >= child.getTop() && middle < child.getBottom()) {
                callback.onMove(from, i);
                return;
            }
        }
    }

    // Runs after layout, so the held row stays under the finger even after it moved in the list.
    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (selected != null)
            selected.itemView.setTranslationY(selectedStartY + offsetY - selected.itemView.getTop());
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (selected != null && selected.itemView == view)
            select(null, 0);
    }
}
