/*
 * Holds a form of fourteen numeric inputs, two optional sections, a price list and a bottom banner
 * ad. attachBaseContext applies the stored dark-mode choice and the font cap before resources
 * load. onCreate binds the views, restores each input from "MyPrefsFile" with a built-in default,
 * and hides the optional views. It then sizes the banner to the usable window width and hands the
 * toolbar, info icon, check boxes and calculate button to listener classes, passing the
 * preferences to the calculate listener. collapse and expand animate a view's height over 300 ms,
 * and roundTo rounds half up.
 */
package com.garsadex.pvpcapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Objects;

import unnamed.ArgumentChecks;
import unnamed.BannerRequest;
import unnamed.BannerSize;
import unnamed.BannerView;
import unnamed.EdgeToEdgeHelper;
import unnamed.FreeMarketCheckListener;
import unnamed.FreeMarketClickListener;
import unnamed.HeightAnimation;
import unnamed.RequestBuilder;
import unnamed.SaveTariffClickListener;

public class FreeMarket extends AppCompatActivity {

    public static final int NO_REQUEST_CODE = 0;

    /**
     * darkMode is read from the "dark" preference in both attachBaseContext and onCreate;
     * pendingUpdate is set to false in onCreate.
     */
    public boolean darkMode, showVirtualBattery, pendingUpdate;
    public ExpandableListView priceList;
    public FrameLayout adContainer;
    public BannerView adView;
    public LinearLayout generalLayout, myRateLayout;
    public Button calculateButton;
    public EditText ppInput, pvInput, cpInput, clInput, cvInput, daysInput, vatInput, excessInput, myPpInput, myPvInput, myEpInput, myElInput, myEvInput, myExcInput;
    public TextView noticeText, resultText, updatedAtText;
    public CheckBox solarCheckBox, myRateCheckBox;
    public ImageView infoIcon;
    public AlertDialog infoDialog;

    public int vatPercent, billingDays;
    public String lastUpdate;
    public double powerP1Kw, powerP2Kw, peakKwh, flatKwh, valleyKwh, surplusKwh, myPeakPowerPrice, myValleyPowerPrice;
    public double myPeakEnergyPrice, myFlatEnergyPrice, myValleyEnergyPrice, mySurplusPrice;

    public final ArrayList rows = new ArrayList();

    public static void collapse(final View view) {
        // The animation starts from the last measured height, so the view must already have been
        // measured; otherwise it starts from 0.
        final int height = view.getMeasuredHeight();
        final Animation animation = new HeightAnimation(view, height, 1);
        animation.setDuration(300L);
        view.startAnimation(animation);
    }

    public static void expand(final View view) {
        // Measuring with the parent's exact width and an unspecified height gives the full height
        // the content wants, which becomes the animation's target. The parent must already be laid
        // out, or its width is 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int height = view.getMeasuredHeight();
        // The height is zeroed before the view is made visible, so it appears collapsed and grows
        // to the target instead of showing at full size first.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        final Animation animation = new HeightAnimation(view, height, 0);
        animation.setDuration(300L);
        view.startAnimation(animation);
    }

    public static double roundTo(final double value, final int decimalPlaces) {
        // BigDecimal.valueOf goes through Double.toString, so 2.675 rounded to two places becomes
        // 2.68, instead of rounding the binary value 2.67499... down to 2.67.
        if (decimalPlaces >= 0)
            return BigDecimal.valueOf(value).setScale(decimalPlaces, RoundingMode.HALF_UP).doubleValue();
        // For a negative place count, ArgumentChecks.reject is called; if that call returns, the
        // result is 0.0.
        ArgumentChecks.reject();
        return 0.0;
    }

    @Override
    public final void attachBaseContext(final Context newBase) {
        // attachBaseContext runs before onCreate, so the preference has to be read from newBase.
        SharedPreferences sp = newBase.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        darkMode = sp.getBoolean("dark", false);

        final Configuration cfg = new Configuration(newBase.getResources().getConfiguration());

        // Limit the font scale when the system one is greater than 1.1
        if (cfg.fontScale > 1.1F)
            cfg.fontScale = 1.0F;

        // Apply chosen mode
        int currentNightMode = cfg.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // Only the night bits change. For example, uiMode 0x11 with darkMode true becomes (0x11 &
        // ~0x30) | 0x20 = 0x21. An undefined night mode stays as it is.
        if (currentNightMode != Configuration.UI_MODE_NIGHT_UNDEFINED) {
            if (!darkMode) {
                cfg.uiMode = (cfg.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | Configuration.UI_MODE_NIGHT_NO;
            } else {
                cfg.uiMode = (cfg.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | Configuration.UI_MODE_NIGHT_YES;
            }
        }
        super.attachBaseContext(newBase.createConfigurationContext(cfg));
    }

    @Override
    public final void onCreate(final Bundle instance) {
        final SharedPreferences sp = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        darkMode = sp.getBoolean("dark", false);
        // Dark status bar icons are requested only for the light theme.
        if (!darkMode)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(instance);
        setContentView(R.layout.activity_freemarket);
        Toolbar toolbar;
        if (Build.VERSION.SDK_INT >= 36)
            EdgeToEdgeHelper.setupEdgeToEdge(findViewById(R.id.barLayout));
        toolbar = findViewById(R.id.toolbar);
        ppInput = findViewById(R.id.et1);
        pvInput = findViewById(R.id.et2);
        cpInput = findViewById(R.id.et3);
        clInput = findViewById(R.id.et4);
        cvInput = findViewById(R.id.et5);
        daysInput = findViewById(R.id.et6);
        vatInput = findViewById(R.id.et7);
        excessInput = findViewById(R.id.et8);
        myPpInput = findViewById(R.id.et9);
        myPvInput = findViewById(R.id.et10);
        myEpInput = findViewById(R.id.et11);
        myElInput = findViewById(R.id.et12);
        myEvInput = findViewById(R.id.et13);
        myExcInput = findViewById(R.id.et14);
        noticeText = findViewById(R.id.text8);
        resultText = findViewById(R.id.text14);
        updatedAtText = findViewById(R.id.updatedAt);
        priceList = findViewById(R.id.list);
        calculateButton = findViewById(R.id.button);
        generalLayout = findViewById(R.id.general);
        myRateLayout = findViewById(R.id.llMyRate);
        solarCheckBox = findViewById(R.id.checkSolar);
        myRateCheckBox = findViewById(R.id.checkMyRate);
        infoIcon = findViewById(R.id.info);
        // Get preferences
        ppInput.setText(sp.getString("pp", "4.6"));
        pvInput.setText(sp.getString("pv", "4.6"));
        cpInput.setText(sp.getString("cp", "100"));
        clInput.setText(sp.getString("cl", "100"));
        cvInput.setText(sp.getString("cv", "100"));
        // Each field is restored as a string; its default is shown only when the key is absent
        // from the preferences.
        daysInput.setText(sp.getString("dias", "30"));
        vatInput.setText(sp.getString("iva", "21"));
        excessInput.setText(sp.getString("exc", "0"));
        myPpInput.setText(sp.getString("mypp", "0"));
        myPvInput.setText(sp.getString("mypv", "0"));
        myEpInput.setText(sp.getString("myep", "0"));
        myElInput.setText(sp.getString("myel", "0"));
        myEvInput.setText(sp.getString("myev", "0"));
        myExcInput.setText(sp.getString("myexc", "0"));
        // Optional views start hidden and both check boxes start unchecked. The check listeners
        // are attached only at the end of onCreate, so these resets raise no callbacks.
        noticeText.setVisibility(View.GONE);
        excessInput.setVisibility(View.GONE);
        updatedAtText.setVisibility(View.GONE);
        myRateLayout.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        solarCheckBox.setChecked(false);
        myRateCheckBox.setChecked(false);
        pendingUpdate = false;
        adContainer = findViewById(R.id.adView);
        adView = new BannerView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.addView(adView);
        final RequestBuilder adBuilder = new RequestBuilder(1);
        final BannerRequest adRequest = new BannerRequest(adBuilder);
        // Determine the screen width (less decorations) to use for the ad width.
        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int widthPixels;
        // From Android 11 the width is the window bounds minus the left and right system bar
        // insets, counted even while the bars are hidden. Older versions use the display width in
        // pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Version >= Version 11
            final WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
            final Insets dimensions = windowMetrics.getWindowInsets()
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            widthPixels = windowMetrics.getBounds().width() - dimensions.left - dimensions.right;
        } else {
            // Version < Version 11
            widthPixels = getResources().getDisplayMetrics().widthPixels;
        }
        final float density = displayMetrics.density;
        // The ad width is given in density-independent pixels: 1080 px at density 2.625 gives
        // 411.4, which is truncated to 411.
        final int adWidth = (int) (widthPixels / density);
        final BannerSize adSize = BannerSize.anchoredAdaptive(this, adWidth);
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        // The integer codes select the action inside each shared listener class; the calculate
        // listener also receives the preferences.
        toolbar.setOnClickListener(new FreeMarketClickListener(this, 0));
        infoIcon.setOnClickListener(new FreeMarketClickListener(this, 1));
        solarCheckBox.setOnCheckedChangeListener(new FreeMarketCheckListener(this, 0));
        myRateCheckBox.setOnCheckedChangeListener(new FreeMarketCheckListener(this, 1));
        calculateButton.setOnClickListener(new SaveTariffClickListener(this, 0, sp));
    }
}
