// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class BaseViewHolder {
    public final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }

    // RecyclerView keeps one row per item in adapter order, so the row's index is its position.
    public final int getAdapterPosition() {
        // Throws when detached; RecyclerView returns NO_POSITION.
        return ((ViewGroup) itemView.getParent()).indexOfChild(itemView);
    }
}
