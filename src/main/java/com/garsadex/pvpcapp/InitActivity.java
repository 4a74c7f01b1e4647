/*
 * Works as a splash screen that forces a font scale of 1.0, hides the status bar and draws into
 * the display cutout. On Android 12 and later, onResume starts MainActivity with a fade, sets an
 * exit listener on the system splash screen and finishes. On older versions it shows its own
 * layout with the version text and posts ActivityRunnable on the main thread one second later.
 * Back presses are ignored.
 */
package com.garsadex.pvpcapp;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.TextView;
import android.window.SplashScreen;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ActivityRunnable;
import unnamed.SplashExitListener;
import unnamed.SplashInsetsListener;

public class InitActivity extends AppCompatActivity {

    public static final int REQUEST_CODE = 0;

    @Override
    public final void attachBaseContext(final Context newBase) {
        final Configuration cfg = new Configuration(newBase.getResources().getConfiguration());
        // The following line sets the font size as 1.0
        cfg.fontScale = 1.0F;
        // The override has to be applied before super.attachBaseContext, while the activity's
        // resources have not been created yet.
        applyOverrideConfiguration(cfg);
        super.attachBaseContext(newBase);
    }

    @Override
    public final void onAttachedToWindow() {
        // Android 11 and later hide the status bar through the insets controller, which is checked
        // for null first; older versions use the fullscreen window flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null)
                controller.hide(WindowInsets.Type.statusBars());
        } else
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onAttachedToWindow();
    }

    @Override
    public final void onCreate(final Bundle instance) {
        final View view = getWindow().getDecorView();
        // From Android 9, short-edges mode lets the layout extend into a cutout on the screen's
        // short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        final SplashInsetsListener listener = new SplashInsetsListener(this);
        view.setOnApplyWindowInsetsListener(listener);
        super.onCreate(instance);
    }

    @Override
    public final void onResume() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            final Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            final SplashScreen screen = getSplashScreen();
            screen.setOnExitAnimationListener(new SplashExitListener());
            finish();
        } else {
            setContentView(R.layout.activity_splash);
            final TextView version = findViewById(R.id.text1);
            version.append("1.48");
            // The runnable goes to the main looper with a 1000 ms delay, so the splash stays
            // visible for at least one second.
            new Handler(Looper.getMainLooper()).postDelayed(new ActivityRunnable(11, this), 1000L);
        }
        super.onResume();
    }

    /**
     * Not calling super keeps the splash from being dismissed with Back.
     */
    @Override
    public final void onBackPressed() {
        // Back is ignored on the splash screen
    }
}
