// Stand-in for androidx.recyclerview.widget.LinearLayoutManager; only the members
// PagerLayoutManager overrides or calls. RecyclerView lays its rows out itself, so nothing here lays out.
package androidx.recyclerview.widget;

import unnamed.ContextSmoothScroller;
import unnamed.RecyclerState;

public class LinearLayoutManager {
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Does nothing here, unlike AndroidX, which smooth-scrolls to the position.
     */
    public void smoothScrollToPosition(RecyclerView recyclerView, int position) {
    }

    public void startSmoothScroll(ContextSmoothScroller scroller) {
    }

    public void calculateExtraLayoutSpace(RecyclerState state, int[] extraSpace) {
    }
}
