/*
 * Handles the drag side of the appliance list: it reorders the adapter's list, resets a released
 * row and maps relative drag directions to absolute ones.
 */
package unnamed;

import android.view.View;

/**
 * The appliance list's ItemTouchHelper callback: rows are dragged up and down and never swiped (the
 * movement flags 196611 are read inlined by ItemTouchDragStarter).
 */
public final class TouchMovementFlags {
    // START and END, for drag, swipe and idle, which depend on the layout direction.
    private static final int RELATIVE_DIR_FLAGS = 0x303030;

    public final ApplianceListAdapter adapter;

    public TouchMovementFlags(ApplianceListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The dragged row takes the place of the row it crossed. Only the list changes here; the table
     * follows when the list is saved.
     */
    public final void onMove(int fromPosition, int toPosition) {
        // Removing first and then inserting at toPosition leaves the row at toPosition for a move
        // in either direction.
        adapter.items.add(toPosition, adapter.items.remove(fromPosition));
        // The adapter is told only after the list has changed, so the animated move matches the
        // data.
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    // Puts a released row back in its place.
    public final void clearView(BaseViewHolder viewHolder) {
        viewHolder.itemView.setTranslationX(0f);
        viewHolder.itemView.setTranslationY(0f);
        viewHolder.itemView.setTranslationZ(0f);
    }

    // Turns START and END flags into LEFT and RIGHT ones for the given layout direction.
    public static int toAbsoluteDirection(int flags, int layoutDirection) {
        final int masked = flags & RELATIVE_DIR_FLAGS;
        if (masked == 0)
            return flags;
        flags &= ~masked;
        // In LTR, START (16) becomes LEFT (4) and END (32) becomes RIGHT (8) within each byte,
        // e.g. 0x30 turns into 0x0C.
        if (layoutDirection == View.LAYOUT_DIRECTION_LTR)
            return flags | masked >> 2;
        // In RTL the shift sends START to RIGHT (16 to 8). END lands on 16, which this line masks
        // out and the next line shifts on to LEFT (4).
        flags |= (masked >> 1) & ~RELATIVE_DIR_FLAGS;
        return flags | ((masked >> 1) & RELATIVE_DIR_FLAGS) >> 2;
    }
}
