/*
 * Touch listener that starts dragging one list row as soon as a finger goes down on it, acting on
 * the item-touch state held by the adapter's appliance list. It first checks that dragging is
 * enabled for its fixed flags under the current layout direction, then that the row's view is a
 * direct child of the controlled RecyclerView, and only logs an error if either check fails. It
 * always returns false, so the touch is never consumed.
 */
package unnamed;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

/**
 * Starts an ItemTouchHelper drag for the bound view holder on touch down.
 */
public final class ItemTouchDragStarter
        implements View.OnTouchListener {

    public final ApplianceListAdapter helper;
    public final ApplianceViewHolder callback;

    public ItemTouchDragStarter(ApplianceListAdapter helper, ApplianceViewHolder callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            TouchHelperState helperState = helper.appliances.mItemTouchHelper;
            if ((TouchMovementFlags.toAbsoluteDirection(
                    196611,
                    helperState.recyclerView.getLayoutDirection()) & 0xFF0000) == 0) {
                Log.e(
                        "ItemTouchHelper",
                        "Start drag has been called but dragging is not enabled");
            } else {
                // check if the view holder is a child of the recycler view
                if (callback.itemView.getParent() != helperState.recyclerView) {
                    Log.e(
                            "ItemTouchHelper",
                            "Start drag has been called with a view holder which is not a child of "
                                    + "the RecyclerView which is controlled by this ItemTouchHelper.");
                } else {
                    // Any earlier velocity tracker is recycled before a new one is obtained, and
                    // both offsets are reset so movement is measured from this touch; the holder
                    // is then selected with state 2.
                    VelocityTracker velocityTracker = helperState.velocityTracker;
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                    }

                    helperState.velocityTracker = VelocityTracker.obtain();
                    helperState.offsetY = 0.0F;
                    helperState.offsetX = 0.0F;
                    helperState.select(callback, 2);
                }
            }
            return false;
        }
        return false;
    }
}
