// Stand-in for Material's MaterialDatePicker (range mode): a plain dialog with a first-day and a
// last-day picker whose positive button hands the chosen range to its listeners.
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.util.Pair;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class MaterialDatePicker extends DialogFragment {
    public DateValidator selector;
    public int themeResId;
    public CalendarConstraints constraints;
    public final List<MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>> listeners = new ArrayList<>();
    public DatePicker startPicker;
    public DatePicker endPicker;

    public void addOnPositiveButtonClickListener(MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> listener) {
        listeners.add(listener);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Two stock DatePickers stand in for Material's single range calendar, where the first and
        // last day are tapped in one month grid.
        startPicker = new DatePicker(getActivity());
        endPicker = new DatePicker(getActivity());
        for (DatePicker picker : new DatePicker[]{startPicker, endPicker}) {
            picker.setMinDate(constraints.start);
            picker.setMaxDate(constraints.end);
            layout.addView(picker);
        }
        return new AlertDialog.Builder(getActivity(), themeResId)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    final long first = utcDay(startPicker), last = utcDay(endPicker);
                    // Material's range selector always gives the earlier day first
                    selector.selection = Pair.create(Math.min(first, last), Math.max(first, last));
                    // Days the validator rejects can still be picked here, and OK then closes the
                    // dialog without calling any listener; Material's calendar disables such days
                    // so they can't be chosen.
                    if (constraints.validator == null || constraints.validator.isValid(selector.selection.first)
                            && constraints.validator.isValid(selector.selection.second))
                        for (MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> listener : listeners)
                            listener.onPositiveButtonClick(selector.selection);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    // Material hands days over as UTC midnights
    private static long utcDay(DatePicker picker) {
        final Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return utc.getTimeInMillis();
    }
}
