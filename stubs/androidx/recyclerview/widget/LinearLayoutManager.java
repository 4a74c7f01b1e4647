// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (shrunk names); only the members
// PagerLayoutManager overrides or calls. RecyclerView lays its rows out itself, so nothing here lays out.
package androidx.recyclerview.widget;

import unnamed.ContextSmoothScroller;
import unnamed.RecyclerState;

public class LinearLayoutManager {
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    // smoothScrollToPosition
    public void E0(RecyclerView recyclerView, int position) {
    }

    // startSmoothScroll
    public void F0(ContextSmoothScroller scroller) {
    }

    // calculateExtraLayoutSpace
    public void H0(RecyclerState state, int[] extraSpace) {
    }
}
