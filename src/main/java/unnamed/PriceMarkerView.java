/*
 * Marker for the 24-bar price chart. refreshContent writes the entry's hour as HH:00 and its y
 * value to four decimals, then picks a background and anchorFactor from that hour. getOffset then
 * lifts the bubble by its full height and shifts it left by its width divided by that factor.
 */
package unnamed;

import android.text.Html;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garsadex.pvpcapp.R;

import java.util.Locale;

/**
 * Bubble over a tapped bar of the 24-hour chart: "HH:00: price €/kWh". Like LabelMarkerView with
 * 24 items, the first five hours anchor the bubble on its left edge and the last four on its right.
 */
public final class PriceMarkerView extends MarkerView {
    public final TextView contentText = findViewById(R.id.tvContent);
    public final RelativeLayout markerLayout = findViewById(R.id.cmLayout);
    /**
     * Starts at 2, so getOffset centers the bubble even before the first refreshContent.
     */
    public float anchorFactor = 2f;

    public PriceMarkerView(AppCompatActivity context) {
        super(context);
    }

    @Override
    public final void refreshContent(Entry entry) {
        // x is truncated, not rounded, so 4.9 counts as hour 4 and gets the left marker.
        final int hour = (int) entry.getX();
        contentText.setText(Html.fromHtml(String.format(Locale.ENGLISH, "%02d:00", hour) + ": <b>"
                + String.format(Locale.ENGLISH, "%.4f", entry.getY()) + " €/kWh</b>"));
        if (hour < 5) {
            anchorFactor = 6.5f;
            markerLayout.setBackgroundResource(R.drawable.marker_left);
        } else if (hour > 19) {
            anchorFactor = 1.19f;
            markerLayout.setBackgroundResource(R.drawable.marker_right);
        } else {
            anchorFactor = 2f;
            markerLayout.setBackgroundResource(R.drawable.marker);
        }
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / anchorFactor), -getHeight());
    }
}
