/*
 * Drives the options menu of MainActivity. onCreateMenu inflates the items and picks the refresh
 * icon by dark mode, onPrepareMenu syncs the notify check mark from the "notify" preference, and
 * onMenuItemSelected dispatches each tapped item by id. Most branches read or write the activity's
 * shared state directly: its prefs, function mode, pager adapters, title views and notification
 * flag. This class and the activity must therefore agree on those fields and preference keys.
 * Refreshes and mode switches first refresh every attached fragment with a PriceUpdater, then
 * install a fresh PricePagerAdapter and jump to page 1.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.garsadex.pvpcapp.AlarmReceiver;
import com.garsadex.pvpcapp.FreeMarket;
import com.garsadex.pvpcapp.MainActivity;
import com.garsadex.pvpcapp.R;

import java.util.HashSet;
import java.util.List;

public final class MainMenuHandler implements MenuProvider {
    public final MainActivity activity;

    public MainMenuHandler(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Inflation must come first, because getItem(0) then refers to the first item of menu_main.
     * The icon variant follows activity.darkMode as it is when the menu is created.
     */
    @Override
    public final void onCreateMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
        if (!this.activity.darkMode) {
            menu.getItem(0).setIcon(this.activity.getApplicationContext().getDrawable(R.drawable.update_black));
        } else {
            menu.getItem(0).setIcon(this.activity.getApplicationContext().getDrawable(R.drawable.update_white));
        }

        // Show icons in the overflow menu.
        ((MenuWithIcons) menu).setOptionalIconsVisible(true);
    }

    /**
     * Returns true for every id it recognises, even when the action changes nothing, such as
     * choosing the mode already active. It returns false only for ids it does not handle.
     */
    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.update) {
            // Runs before the refresh loop, so the fragments reload after that cleanup has
            // happened.
            this.activity.clearOldPreferences();
            // Each attached fragment gets its own PriceUpdater and one refresh(false) call. With
            // three fragments attached, three updaters are created and three refreshes run.
            for (Fragment fragment : (List<Fragment>) this.activity.getSupportFragmentManager().getFragments()) {
                PriceUpdater updater = new PriceUpdater(this.activity.getSupportFragmentManager());
                updater.attach(fragment);
                updater.refresh(false);
            }

            // Function 2 selects the self-consumption pager (adapter mode 0). Any other value,
            // including 1, selects the zone pager (mode 1). In both cases page 1 is shown without
            // a scroll animation.
            if (this.activity.function == 2) {
                this.activity.selfConsumptionAdapter = new PricePagerAdapter(this.activity.getSupportFragmentManager(), this.activity.getLifecycle(), 0);
                this.activity.viewPager.setAdapter(this.activity.selfConsumptionAdapter);
                this.activity.viewPager.setCurrentItem(1, false);
                return true;
            } else {
                this.activity.zoneAdapter = new PricePagerAdapter(this.activity.getSupportFragmentManager(), this.activity.getLifecycle(), 1);
                this.activity.viewPager.setAdapter(this.activity.zoneAdapter);
                this.activity.viewPager.setCurrentItem(1, false);
                return true;
            }
        } else {
            // Only launches FreeMarket; no state on this screen changes.
            if (itemId == R.id.free) {
                Intent intent = new Intent(this.activity, FreeMarket.class);
                this.activity.startActivity(intent);
                return true;
            } else {
                if (itemId == R.id.zone) {
                    Dialog dialog = new Dialog(this.activity);
                    // Reads the stored zone with default 1, so a fresh install starts with the
                    // first radio button checked. Values other than 1 or 2 leave both buttons
                    // unchecked.
                    int type = this.activity.prefs.getInt("type", 1);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.choose_dialog);
                    // getWindow() can be null. The transparent ColorDrawable lets the layout's
                    // own background show instead of the default dialog frame.
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }

                    RadioButton peninsulaButton = dialog.findViewById(R.id.pen);
                    RadioButton cymButton = dialog.findViewById(R.id.cym);
                    Button confirmButton = dialog.findViewById(R.id.button);
                    if (type == 1) {
                        peninsulaButton.setChecked(true);
                    } else if (type == 2) {
                        cymButton.setChecked(true);
                    }

                    dialog.show();
                    // Touches outside the dialog are ignored, so it closes through its own buttons
                    // rather than by tapping beside it.
                    dialog.setCanceledOnTouchOutside(false);
                    // The listener receives the dialog, the first radio button and the type read
                    // before the dialog was shown; the second radio button is not passed.
                    confirmButton.setOnClickListener(new ZoneClickListener(this.activity, peninsulaButton, dialog, type, 1));
                    return true;
                } else {
                    if (itemId == R.id.pvpc) {
                        // Acts only when switching modes. Choosing the mode already active returns
                        // true without refreshing, persisting or rebuilding anything.
                        if (this.activity.function != 1) {
                            this.activity.function = 1;
                            // The new mode is stored under "function" with apply(), so it survives
                            // restarts while the disk write happens in the background.
                            this.activity.prefs.edit().putInt("function", this.activity.function).apply();
                            for (Fragment fragment : (List<Fragment>) this.activity.getSupportFragmentManager().getFragments()) {
                                PriceUpdater updater = new PriceUpdater(this.activity.getSupportFragmentManager());
                                updater.attach(fragment);
                                updater.refresh(false);
                            }

                            // The view with id dark holds the mode logo; it gets the dark or light
                            // variant matching activity.darkMode.
                            ImageView logoView = this.activity.findViewById(R.id.dark);
                            if (this.activity.darkMode) {
                                logoView.setImageResource(R.drawable.logo_off);
                            } else {
                                logoView.setImageResource(R.drawable.logo);
                            }

                            this.activity.titleView.setText(this.activity.getString(R.string.toolbar_text1));
                            // The subtitle follows the stored zone: type 1, which is also the
                            // default, picks zona1, and any other value picks zona2.
                            if (this.activity.prefs.getInt("type", 1) == 1) {
                                this.activity.subtitleView.setText(this.activity.getString(R.string.zona1));
                            } else {
                                this.activity.subtitleView.setText(this.activity.getString(R.string.zona2));
                            }

                            // Rebuilds the zone pager (mode 1) so its pages reflect the new mode,
                            // then shows page 1 without animation.
                            this.activity.zoneAdapter = new PricePagerAdapter(this.activity.getSupportFragmentManager(), this.activity.getLifecycle(), 1);
                            this.activity.viewPager.setAdapter(this.activity.zoneAdapter);
                            this.activity.viewPager.setCurrentItem(1, false);
                            return true;
                        } else {
                            return true;
                        }
                    } else {
                        if (itemId == R.id.auto) {
                            // Mirrors the branch above for mode 2. It uses the same persistence
                            // and fragment refresh, but with the sol logo pair, a fixed title and
                            // subtitle, and the self-consumption adapter (mode 0).
                            if (this.activity.function != 2) {
                                this.activity.function = 2;
                                this.activity.prefs.edit().putInt("function", this.activity.function).apply();
                                for (Fragment fragment : (List<Fragment>) this.activity.getSupportFragmentManager().getFragments()) {
                                    PriceUpdater updater = new PriceUpdater(this.activity.getSupportFragmentManager());
                                    updater.attach(fragment);
                                    updater.refresh(false);
                                }

                                ImageView logoView = this.activity.findViewById(R.id.dark);
                                if (this.activity.darkMode) {
                                    logoView.setImageResource(R.drawable.sol2);
                                } else {
                                    logoView.setImageResource(R.drawable.sol1);
                                }

                                this.activity.titleView.setText(this.activity.getString(R.string.self_consumption_upper));
                                this.activity.subtitleView.setText(this.activity.getString(R.string.spain));
                                this.activity.selfConsumptionAdapter = new PricePagerAdapter(this.activity.getSupportFragmentManager(), this.activity.getLifecycle(), 0);
                                this.activity.viewPager.setAdapter(this.activity.selfConsumptionAdapter);
                                this.activity.viewPager.setCurrentItem(1, false);
                                return true;
                            } else {
                                return true;
                            }
                        } else {
                            if (itemId == R.id.notify) {
                                AlarmManager alarmManager = (AlarmManager) this.activity.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
                                // This applies only when turning notifications on, at API level S
                                // (31) or later, when exact alarms may not be scheduled. In that
                                // case the permission settings screen opens and the item stays
                                // unchanged, so the user must pick it again after granting.
                                // Turning notifications off never needs the permission.
                                if (!menuItem.isChecked() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                                    Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                                    this.activity.startActivity(intent);
                                    return true;
                                }

                                // The new state is the inverse of the current check mark. It is
                                // written to the activity field, the menu item and the "notify"
                                // preference before alarms are scheduled or cancelled.
                                this.activity.notificationsEnabled = !menuItem.isChecked();
                                menuItem.setChecked(this.activity.notificationsEnabled);
                                this.activity.prefs.edit().putBoolean("notify", this.activity.notificationsEnabled).apply();
                                if (this.activity.notificationsEnabled) {
                                    this.activity.scheduleDailyAlarm();
                                    return true;
                                } else {
                                    AlarmManager activityAlarmManager = (AlarmManager) this.activity.getSystemService(Context.ALARM_SERVICE);
                                    // AlarmManager.cancel removes only alarms whose PendingIntent
                                    // matches this one. The request code 4000 and the
                                    // AlarmReceiver target must therefore stay equal to those used
                                    // when scheduleDailyAlarm registers the alarm. The
                                    // PendingIntent itself is cancelled afterwards as well.
                                    PendingIntent broadcast = PendingIntent.getBroadcast(this.activity, 4000, new Intent(this.activity, AlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
                                    activityAlarmManager.cancel(broadcast);
                                    broadcast.cancel();
                                    return true;
                                }
                            } else {
                                if (itemId == R.id.rate) {
                                    Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.garsadex.pvpcapp");
                                    Intent intent = new Intent("android.intent.action.VIEW", storeUri);
                                    // Restricting the intent to one package keeps other apps from
                                    // handling it. If that package has no matching activity,
                                    // startActivity throws ActivityNotFoundException and the toast
                                    // below is shown instead.
                                    intent.setPackage("com.android.vending");
                                    Bundle params = new Bundle();
                                    params.putString("ANDROID_SDK", Integer.toString(Build.VERSION.SDK_INT));
                                    // The event is logged before the launch attempt, so it is
                                    // recorded even when the launch fails.
                                    this.activity.analytics.logEvent("RATE_OPTIONS_MENU", params);

                                    try {
                                        this.activity.startActivity(intent);
                                        return true;
                                    } catch (ActivityNotFoundException e) {
                                        Toast.makeText(this.activity.getApplication(), this.activity.getString(R.string.error_gPlay), Toast.LENGTH_SHORT).show();
                                        return true;
                                    }
                                } else {
                                    if (itemId == R.id.share) {
                                        Bundle params = new Bundle();
                                        params.putString("ANDROID_SDK", Integer.toString(Build.VERSION.SDK_INT));
                                        // Logged before the share intent starts, with the SDK
                                        // level passed as a string parameter, the same as in the
                                        // rate branch.
                                        this.activity.analytics.logEvent("SHARE_OPTIONS_MENU", params);
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.SEND");
                                        intent.putExtra("android.intent.extra.TEXT", this.activity.getString(R.string.share_text));
                                        intent.setType("text/plain");
                                        this.activity.startActivity(intent);
                                        return true;
                                    } else {
                                        if (itemId == R.id.policy) {
                                            Uri policyUri = Uri.parse("https://privacy.example/policy");
                                            Intent intent = new Intent("android.intent.action.VIEW", policyUri);

                                            try {
                                                this.activity.startActivity(intent);
                                                return true;
                                            } catch (ActivityNotFoundException e) {
                                                Log.e("Error", "Error: " + e.getMessage());
                                                return true;
                                            }
                                        } else {
                                            if (itemId == R.id.privacy) {
                                                // Fetches the consent manager through ServiceLocator
                                                // and caches it on the activity. The steps below
                                                // then clear every stored trace of consent, so
                                                // requestConsent starts from the same state as a
                                                // first run.
                                                this.activity.consentInfo = (ConsentManager) ((ConsentProvider) ServiceLocator.get(this.activity).provider).getConsentManager();
                                                ConsentManager consentInfo = this.activity.consentInfo;

                                                // Drop the stored consent so that it is requested again.
                                                consentInfo.holder.reference.set(null);
                                                ConsentStore store = consentInfo.store;
                                                Application application = store.application;
                                                HashSet writtenValues = store.writtenValues;
                                                // removeValues must run before
                                                // writtenValues.clear(), because it needs the set of
                                                // keys that were written. Clearing the set first
                                                // would leave those values in place.
                                                ConsentStorageUtils.removeValues(application, writtenValues);
                                                writtenValues.clear();
                                                // commit() writes synchronously, so these keys are
                                                // already gone when requestConsent runs below.
                                                store.preferences.edit().remove("stored_info").remove("consent_status").remove("consent_type")
                                                        .remove("privacy_options_requirement_status").remove("is_pub_misconfigured")
                                                        .remove("written_values").commit();
                                                // consentRequested is written only while holding
                                                // consentInfo.lock.
                                                synchronized (consentInfo.lock) {
                                                    consentInfo.consentRequested = false;
                                                }

                                                // Must come last, so the consent request runs
                                                // against the fully reset state.
                                                this.activity.requestConsent();
                                                return true;
                                            } else {
                                                if (itemId == R.id.about) {
                                                    Dialog dialog = new Dialog(this.activity);
                                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                    dialog.setContentView(R.layout.about_dialog);
                                                    if (dialog.getWindow() != null) {
                                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                    }

                                                    TextView versionView = dialog.findViewById(R.id.text1);
                                                    TextView firstLinkView = dialog.findViewById(R.id.text4);
                                                    TextView secondLinkView = dialog.findViewById(R.id.text5);
                                                    // Appends to the text the layout already holds
                                                    // rather than replacing it.
                                                    versionView.append("1.48");
                                                    Button closeButton = dialog.findViewById(R.id.button);
                                                    dialog.show();
                                                    dialog.setCanceledOnTouchOutside(false);
                                                    // Listeners are attached after show(). No tap can be
                                                    // handled before this method returns on the UI
                                                    // thread, so none is missed.
                                                    firstLinkView.setOnClickListener(new LinkClickListener(this.activity, 3));
                                                    secondLinkView.setOnClickListener(new LinkClickListener(this.activity, 4));
                                                    closeButton.setOnClickListener(new DismissClickListener(dialog, 3));
                                                    return true;
                                                } else {
                                                    return false;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs each time the menu is about to be shown. It reloads the notify check mark and
     * activity.notificationsEnabled from preferences, and a missing "notify" key counts as
     * enabled.
     */
    @Override
    public final void onPrepareMenu(Menu menu) {
        MenuItem notifyItem = menu.findItem(R.id.notify);
        this.activity.notificationsEnabled = this.activity.prefs.getBoolean("notify", true);
        notifyItem.setChecked(this.activity.notificationsEnabled);
    }
}
