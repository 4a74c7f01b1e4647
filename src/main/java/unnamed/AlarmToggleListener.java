/*
 * Handles clicks in one of two modes, fixed by which constructor built it. Mode 0 deletes an
 * appliance row from the owning screen's list and closes both of its dialogs, but it refuses to
 * delete the last row. Mode 1 turns the alarm for one hourly price row on or off. The button's
 * alpha records whether the alarm is armed. A PendingIntent request code and a preferences key tie
 * the arm and cancel paths together. On Android S and later, this mode first requires permission
 * to schedule exact alarms.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.garsadex.pvpcapp.AlarmReceiver;
import com.garsadex.pvpcapp.Appliances;
import com.garsadex.pvpcapp.R;

import java.util.Calendar;

public final class AlarmToggleListener implements View.OnClickListener {
    /**
     * 0 means appliance delete and 1 means alarm toggle; owner and payload are cast to different
     * types depending on this value.
     */
    public final int mode;
    public final Object owner;
    public final int position;
    public final Object payload;

    public AlarmToggleListener(Appliances owner, int position, Dialog payload) {
        mode = 0;
        this.owner = owner;
        this.position = position;
        this.payload = payload;
    }

    public AlarmToggleListener(CalculatorListAdapter owner, AlarmViewHolder payload, int position) {
        mode = 1;
        this.owner = owner;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Appliances appliances = (Appliances) owner;
                Dialog dialog = (Dialog) payload;
                // Keeps the list from becoming empty by showing a toast instead of removing the
                // only remaining item.
                if (appliances.items.size() == 1) {
                    Toast.makeText(appliances.getApplication(), appliances.getString(R.string.no_delete), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The item is removed before notifyItemRemoved so the adapter sees the new size;
                // position is the index captured when the listener was built.
                appliances.items.remove(position);
                appliances.adapter.notifyItemRemoved(position);
                dialog.dismiss();
                appliances.dialog.dismiss();
                return;
            }
            default: {
                CalculatorListAdapter adapter = (CalculatorListAdapter) owner;
                AlarmViewHolder holder = (AlarmViewHolder) payload;
                PvpcDayFragment fragment = adapter.owner;
                AlarmManager am = (AlarmManager) fragment.activity.getSystemService(Context.ALARM_SERVICE);
                // Without exact-alarm permission, the user is sent to the system settings screen
                // and nothing is toggled, so they must tap again after granting it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                        !am.canScheduleExactAlarms()) {
                    Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                    fragment.activity.startActivity(intent);
                    return;
                }
                // The day is the third dash-separated part of selectedDate, and the hour is the
                // part of the row text before the colon.
                String day = fragment.selectedDate.split("-")[2];
                String hour = holder.hourText.getText().toString().split(":")[0];
                // The request code joins hour and day, so hour "09" and day "15" give 915. The
                // same code finds the PendingIntent again on cancel.
                int requestCode = Integer.parseInt(hour + day);
                // An alpha of exactly 0.7 marks an armed alarm; any other alpha counts as off, so
                // the click arms it.
                if (view.getAlpha() != 0.7f) {
                    view.setAlpha(0.7f);
                    Intent intent = new Intent(fragment.activity, AlarmReceiver.class);
                    intent.putExtra("price", holder.priceText.getText());
                    intent.putExtra("hour", hour);
                    intent.putExtra("day", day);
                    intent.putExtra("tomorrow", false);

                    PendingIntent pi = PendingIntent.getBroadcast(fragment.activity, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
                    Calendar c = Calendar.getInstance();
                    // A dayOffset of 2 shifts the alarm to the same hour tomorrow.
                    if (fragment.dayOffset == 2)
                        c.add(Calendar.DAY_OF_MONTH, 1);
                    // The row position is used as the hour of day, so row 9 fires at 09:00:01.
                    c.set(Calendar.HOUR_OF_DAY, position);
                    c.set(Calendar.MINUTE, 0);
                    c.set(Calendar.SECOND, 1);
                    // This key must match the one removed when disarming, so it is built from the
                    // same position, day and price text.
                    fragment.prefs.edit().putInt("alarm_" + position + "_" + day + "_" + holder.priceText.getText(), 1).apply();
                    // The alarm may fire anywhere within the 10000 ms window after the target
                    // time, and RTC_WAKEUP wakes the device for it.
                    am.setWindow(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), 10000, pi);
                    Toast.makeText(fragment.activity, fragment.getString(R.string.alert2), Toast.LENGTH_SHORT).show();
                    Log.d("AAAAA", "Hora: " + hour);
                } else {
                    fragment.prefs.edit().remove("alarm_" + position + "_" + day + "_" + holder.priceText.getText()).apply();
                    // The off alpha depends on the theme but never equals 0.7, so the next click
                    // arms the alarm again.
                    if (fragment.darkMode) {
                        view.setAlpha(0.17f);
                    } else
                        view.setAlpha(0.07f);
                    // Extras are not part of Intent matching, so this bare intent with the same
                    // request code finds the armed PendingIntent; both the alarm and the
                    // PendingIntent itself are cancelled.
                    Intent intent = new Intent(fragment.getContext(), AlarmReceiver.class);

                    PendingIntent pendingIntent = PendingIntent.getBroadcast(fragment.activity, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
                    am.cancel(pendingIntent);
                    pendingIntent.cancel();
                    Toast.makeText(fragment.activity, fragment.getString(R.string.alert3), Toast.LENGTH_SHORT).show();
                }

                return;
            }
        }
    }
}
