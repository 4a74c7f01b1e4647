/*
 * Runs the launch path once and reports what it shows, without asserting anything. The sample days
 * go under target/pricefeed so they remain after the run. A failed await is ignored, so a slow
 * load only shows up as empty texts or fewer printed rows in the output.
 */
package com.garsadex.pvpcapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The start: plays the host's part. It serves the sample data for yesterday, today and tomorrow,
 * launches InitActivity, follows it to MainActivity, prints what the screen shows and writes a
 * PNG of the window to target/start.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "es-rES-w411dp-h860dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        final Path data = Files.createDirectories(Path.of("target", "pricefeed"));
        // Offsets -1, 0 and 1 serve yesterday, today and tomorrow; serve overwrites files left by
        // an earlier run.
        SampleData.serve(data, -1, 0, 1);
        final Activity splash = Robolectric.buildActivity(InitActivity.class).setup().get();
        // Follows the intent InitActivity starts instead of building MainActivity blindly, so the
        // printed class name shows where the launch leads.
        final Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        System.out.println("InitActivity started " + next.getComponent().getClassName());
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The list exists only after the page has been built, hence the null check before isShown.
        SampleData.await(() -> main.findViewById(R.id.listPrices) != null && main.findViewById(R.id.listPrices).isShown());
        System.out.println("Title:    " + main.titleView.getText());
        System.out.println("Subtitle: " + main.subtitleView.getText());
        // page1 is today's page, the one the pager opens on.
        final View page = main.getFragmentManager().findFragmentByTag("page1").getView();
        for (int id : new int[]{R.id.date, R.id.low, R.id.priceLow, R.id.timeLow, R.id.high, R.id.priceHigh, R.id.timeHigh, R.id.mid, R.id.priceMid})
            System.out.println("  " + ((TextView) page.findViewById(id)).getText());
        final ExpandableListView list = page.findViewById(R.id.listPrices);
        // getChildCount counts only rows that have been laid out, so fewer than six may be
        // printed.
        for (int i = 0; i < list.getChildCount() && i < 6; i++)
            System.out.println("  row: " + texts(list.getChildAt(i)));
        final View window = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which the qualifiers set to 411 x 860
        // dp at xhdpi. Native graphics mode makes draw produce real pixels.
        final Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/start.png");
    }

    /**
     * Collects every TextView's text depth-first, each followed by a space; other leaf views add
     * nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView)
            return ((TextView) view).getText() + " ";
        final StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
        return sb.toString();
    }
}
