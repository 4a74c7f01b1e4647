// Stand-in for ItemTouchHelper's RecyclerView.OnItemTouchListener: takes the gesture while a row is
// held and moves the row with the finger until it is lifted.
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class HelperTouchListener implements RecyclerView.OnItemTouchListener {
    public final TouchHelperState state;

    public HelperTouchListener(TouchHelperState state) {
        this.state = state;
    }

    /**
     * A move never starts a swipe or drag here, and pointer ids are ignored; only an already
     * selected row is dragged, unlike ItemTouchHelper.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        final int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            state.initialTouchX = e.getX();
            state.initialTouchY = e.getY();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            state.select(null, 0);
        }
        return state.selected != null;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (state.velocityTracker != null)
            state.velocityTracker.addMovement(e);
        if (state.selected == null)
            return;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                state.offsetX = e.getX() - state.initialTouchX;
                state.offsetY = e.getY() - state.initialTouchY;
                state.moveIfNecessary();
                rv.invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                state.select(null, 0);
                break;
        }
    }
}
