// Stand-in for androidx.recyclerview.widget.RecyclerView.State; PagerLayoutManager only passes it on.
package unnamed;

public class RecyclerState {
}
