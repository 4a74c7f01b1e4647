/*
 * Shows the appliance list and edits it in place. Each bound row gets a drag listener and an edit
 * click that opens showDialog. The dialog adds to or replaces items and notifies the RecyclerView
 * itself. Deletion goes through a second confirmation dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsadex.pvpcapp.Appliances;
import com.garsadex.pvpcapp.R;

import java.util.ArrayList;

/**
 * The appliance list's adapter: one row per appliance with a drag handle and an edit icon. It works
 * on the screen's own items list.
 */
public final class ApplianceListAdapter extends RecyclerView.Adapter<ApplianceViewHolder> {
    public final Appliances appliances;
    public final ArrayList items;

    public ApplianceListAdapter(Appliances appliances, ArrayList items) {
        this.appliances = appliances;
        this.items = items;
    }

    @Override
    public final ApplianceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ApplianceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_appliance, parent, false));
    }

    @Override
    public final void onBindViewHolder(final ApplianceViewHolder holder, int position) {
        // Items are stored untyped, so each one is cast back to ApplianceItem.
        final ApplianceItem item = (ApplianceItem) items.get(position);
        holder.nameView.setText(item.name);
        holder.consumptionView.setText(appliances.getString(R.string.appliance_data, item.consumption, item.time));
        // A new drag starter is set on every bind, so it always refers to the holder now showing
        // this row.
        holder.dragHandle.setOnTouchListener(new ItemTouchDragStarter(this, holder));
        // The position is taken on click, since dragging moves rows after they are bound.
        holder.editButton.setOnClickListener(v -> showDialog(holder.getAdapterPosition()));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Opens the appliance dialog as Appliances.dialog: position -1 adds an appliance, any other
     * position edits that row and offers to delete it.
     */
    public final void showDialog(final int position) {
        // The dialog is built on the screen activity, so it uses that activity's window and theme.
        final Dialog dialog = new Dialog(appliances);
        dialog.setContentView(R.layout.dialog_appliance);
        ((TextView) dialog.findViewById(R.id.dialogTitle)).setText(position < 0 ? R.string.appliance_new : R.string.appliance_edit);
        final EditText name = dialog.findViewById(R.id.applianceName);
        final EditText consumption = dialog.findViewById(R.id.applianceConsumption);
        final EditText time = dialog.findViewById(R.id.applianceTime);
        final Button delete = dialog.findViewById(R.id.delete);
        // A new appliance has nothing to delete, so the delete button is removed from the layout
        // entirely.
        if (position < 0) {
            delete.setVisibility(View.GONE);
        } else {
            final ApplianceItem item = (ApplianceItem) items.get(position);
            name.setText(item.name);
            consumption.setText(item.consumption);
            time.setText(item.time);
            // The position is fixed when the dialog opens, and the delete refers to that row.
            delete.setOnClickListener(v -> confirmDelete(position));
        }
        // DismissClickListener kind 1 closes this dialog without changing items.
        dialog.findViewById(R.id.cancel).setOnClickListener(new DismissClickListener(dialog, 1));
        dialog.findViewById(R.id.save).setOnClickListener(v -> {
            // Only the name is trimmed, so a name of only spaces counts as empty and the save is
            // refused.
            final ApplianceItem item = new ApplianceItem(name.getText().toString().trim(),
                    consumption.getText().toString(), time.getText().toString());
            // The calculator parses consumption and time, so none of the three may be empty.
            if (item.name.isEmpty() || item.consumption.isEmpty() || item.time.isEmpty())
                return;
            if (position < 0) {
                items.add(item);
                // The new item is the last one. With three items the list grows to four and row 3
                // is announced as inserted.
                notifyItemInserted(items.size() - 1);
            } else {
                items.set(position, item);
                // Only the edited row is redrawn.
                notifyItemChanged(position);
            }
            dialog.dismiss();
        });
        // The open dialog is stored on the screen, where the deletion path can close it.
        appliances.dialog = dialog;
        dialog.show();
    }

    // Asks before deleting; AlarmToggleListener deletes the row and closes both dialogs.
    private void confirmDelete(int position) {
        final Dialog confirm = new Dialog(appliances);
        confirm.setContentView(R.layout.dialog_delete_appliance);
        // A new AlarmToggleListener gets this position and the confirmation dialog.
        confirm.findViewById(R.id.yes).setOnClickListener(new AlarmToggleListener(appliances, position, confirm));
        // DismissClickListener kind 0 closes only the confirmation, leaving the edit dialog open.
        confirm.findViewById(R.id.no).setOnClickListener(new DismissClickListener(confirm, 0));
        confirm.show();
    }
}
