/*
 * Builds the app's main screen and restores the user's choices from the "MyPrefsFile" preferences.
 * attachBaseContext runs first and forces the "dark" preference and a capped font scale onto the
 * configuration. onCreate then reads "function", "type" and "notify" to fill the toolbar and set
 * one price pager adapter. It also adds the menu handler, arms the daily alarm and requests
 * consent. Tapping the logo writes the opposite "dark" value and recreates the activity, which
 * runs attachBaseContext again with the new value.
 */
package com.garsadex.pvpcapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import unnamed.Analytics;
import unnamed.ConsentManager;
import unnamed.ConsentProvider;
import unnamed.MainMenuHandler;
import unnamed.PricePagerAdapter;
import unnamed.ServiceLocator;

/**
 * Main screen: the four pages of the chosen function (1 PVPC, 2 self-consumption) under a
 * toolbar whose logo switches between light and dark mode.
 */
public class MainActivity extends AppCompatActivity {

    public static final int DEFAULT_MODE = 0;

    /**
     * Both flags come from preferences in onCreate: "dark" defaults to false and "notify" to true.
     */
    public boolean darkMode, notificationsEnabled;
    public SharedPreferences prefs;
    /**
     * Holds the stored "function" preference, 1 by default. Only 2 selects self-consumption; any
     * other value shows the PVPC pages.
     */
    public int function;
    public ViewPager2 viewPager;
    /**
     * Only one adapter is built per creation, matching function; the other stays null.
     */
    public PricePagerAdapter zoneAdapter, selfConsumptionAdapter;
    public TextView titleView, subtitleView;
    public Analytics analytics;
    public ConsentManager consentInfo;

    @Override
    public final void attachBaseContext(final Context newBase) {
        // Preferences are read here directly from newBase, since this runs before onCreate sets
        // prefs.
        SharedPreferences sp = newBase.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        darkMode = sp.getBoolean("dark", false);

        // The copy is edited instead of the live configuration, so the system's own configuration
        // object is left as it was.
        final Configuration cfg = new Configuration(newBase.getResources().getConfiguration());

        // Limit the font scale when the system one is greater than 1.1
        if (cfg.fontScale > 1.1F)
            cfg.fontScale = 1.0F;

        // Same night-mode override as the other screens: an undefined mode is kept, and otherwise
        // the "dark" preference decides.
        int currentNightMode = cfg.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // The night bits are cleared with the inverted mask and then one value is set. This
        // changes only the night mode and keeps the rest of uiMode.
        if (currentNightMode != Configuration.UI_MODE_NIGHT_UNDEFINED) {
            if (!darkMode) {
                cfg.uiMode = (cfg.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | Configuration.UI_MODE_NIGHT_NO;
            } else {
                cfg.uiMode = (cfg.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | Configuration.UI_MODE_NIGHT_YES;
            }
        }
        // Every resource of this activity is then resolved through the overridden configuration,
        // so the theme follows "dark" and not the system setting.
        super.attachBaseContext(newBase.createConfigurationContext(cfg));
    }

    @Override
    public final void onCreate(final Bundle instance) {
        prefs = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        darkMode = prefs.getBoolean("dark", false);
        // In light mode the status bar is switched to dark icons so they stay visible on a light
        // bar. This is done before super.onCreate.
        if (!darkMode)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(instance);
        setContentView(R.layout.activity_main);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getActionBar().setDisplayShowTitleEnabled(false);
        titleView = findViewById(R.id.title);
        subtitleView = findViewById(R.id.subtitle);
        viewPager = findViewById(R.id.pager);
        final ImageView logoView = findViewById(R.id.dark);
        // The function is read here, once per creation. A change made from the menu shows up only
        // when the activity is built again.
        function = prefs.getInt("function", 1);
        notificationsEnabled = prefs.getBoolean("notify", true);
        analytics = new Analytics();

        // The toolbar shows the current function and zone as the menu's pvpc and auto items set them.
        if (function == 2) {
            logoView.setImageResource(darkMode ? R.drawable.sol2 : R.drawable.sol1);
            titleView.setText(getString(R.string.self_consumption_upper));
            subtitleView.setText(getString(R.string.spain));
            selfConsumptionAdapter = new PricePagerAdapter(getSupportFragmentManager(), getLifecycle(), 0);
            viewPager.setAdapter(selfConsumptionAdapter);
        } else {
            logoView.setImageResource(darkMode ? R.drawable.logo_off : R.drawable.logo);
            titleView.setText(getString(R.string.toolbar_text1));
            // "type" defaults to 1, which shows zona1; any other stored value shows zona2.
            subtitleView.setText(getString(prefs.getInt("type", 1) == 1 ? R.string.zona1 : R.string.zona2));
            zoneAdapter = new PricePagerAdapter(getSupportFragmentManager(), getLifecycle(), 1);
            viewPager.setAdapter(zoneAdapter);
        }
        // Today first; after a recreate the page the system restored is shown again.
        viewPager.setCurrentItem(1, false);
        // The logo switches the theme of every screen.
        logoView.setOnClickListener(view -> {
            // The editor's in-memory value changes at once even though apply writes in the
            // background. So the attachBaseContext run by recreate already reads the new theme.
            prefs.edit().putBoolean("dark", !darkMode).apply();
            recreate();
        });
        addMenuProvider(new MainMenuHandler(this));
        // The alarm is armed on every creation while notifications are on, including after a theme
        // switch.
        if (notificationsEnabled)
            scheduleDailyAlarm();
        requestConsent();
    }

    /** Drops the cached prices of yesterday, today and tomorrow, so that the pages download them again. */
    public final void clearOldPreferences() {
        // Cached keys start with the day in yyyy-MM-dd form, so a key belongs to a day when its
        // prefix matches that day's formatted date.
        final DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        final Calendar cal = Calendar.getInstance();
        // The calendar starts at yesterday and moves one day forward per pass: yesterday, then
        // today, then tomorrow.
        cal.add(Calendar.DAY_OF_MONTH, -1);
        final SharedPreferences.Editor editor = prefs.edit();
        for (int day = 0; day < 3; day++) {
            final String date = df.format(cal.getTime());
            // getAll still lists the keys already queued for removal, because the editor changes
            // nothing until apply. Each pass only looks for its own date prefix, so nothing is
            // removed twice.
            for (String key : prefs.getAll().keySet())
                if (key.startsWith(date))
                    editor.remove(key);
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        // One apply for all three days, so the removals are written together.
        editor.apply();
    }

    /** Arms the daily 20:23 check for tomorrow's prices through RebootReceiver, which computes it. */
    public final void scheduleDailyAlarm() {
        // An explicit broadcast to RebootReceiver with the action "myIntent"; no alarm is set in
        // this class itself.
        sendBroadcast(new Intent(this, RebootReceiver.class).setAction("myIntent"));
    }

    public final void requestConsent() {
        // The manager is kept in consentInfo before the request, so it stays reachable from the
        // activity.
        consentInfo = (ConsentManager) ((ConsentProvider) ServiceLocator.get(this).provider).getConsentManager();
        consentInfo.requestConsent();
    }
}
