package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PagerLayoutManager extends LinearLayoutManager {
    public final PagerHost host;
    public final int orientation;

    /**
     * layoutOrientation configures LinearLayoutManager. orientation separately selects which pager
     * dimension sizes the extra layout space.
     */
    public PagerLayoutManager(PagerHost host, int layoutOrientation, int orientation) {
        super(layoutOrientation);
        this.host = host;
        this.orientation = orientation;
    }

    // Smoothly scrolls to the given position.
    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, int position) {
        // The target position must be set before startSmoothScroll starts the scroller.
        ContextSmoothScroller scroller = new ContextSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    // Reserves one page of extra layout space on each side.
    @Override
    public final void calculateExtraLayoutSpace(RecyclerState state, int[] extraSpace) {
        // 0 matches LinearLayoutManager.HORIZONTAL, so widths are used; any other value uses
        // heights.
        if (this.orientation == 0) {
            extraSpace[0] = this.host.pagerView.getWidth();
            extraSpace[1] = this.host.pagerView.getWidth();
        } else {
            extraSpace[0] = this.host.pagerView.getHeight();
            extraSpace[1] = this.host.pagerView.getHeight();
        }

    }
}
