/*
 * Caches the child views of one appliance row, so binding does not search the layout again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsadex.pvpcapp.R;

public final class ApplianceViewHolder extends BaseViewHolder {
    /**
     * The same view that was passed to the base holder, kept here under its own field.
     */
    public final View rowView;
    public final ImageView dragHandle;
    public final ImageView editButton;
    public final TextView nameView;
    public final TextView consumptionView;

    /**
     * Looks up the row's child views once, when the holder is built. A missing id leaves that
     * field null.
     */
    public ApplianceViewHolder(View itemView) {
        super(itemView);
        this.rowView = itemView;
        this.dragHandle = itemView.findViewById(R.id.drag);
        this.editButton = itemView.findViewById(R.id.edit);
        this.nameView = itemView.findViewById(R.id.name);
        this.consumptionView = itemView.findViewById(R.id.consumption);
    }
}
