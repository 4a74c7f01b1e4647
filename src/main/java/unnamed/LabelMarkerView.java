/*
 * Chart marker that shows the tapped entry's label from items next to its y value as a bold price.
 * It also picks a background and a horizontal anchor so the bubble stays beside the point near the
 * chart edges. refreshContent fills the text and records anchorFactor for the entry, and getOffset
 * turns that factor into the bubble's shift.
 */
package unnamed;

import android.text.Html;
import android.text.Spanned;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garsadex.pvpcapp.R;

import java.util.ArrayList;
import java.util.Locale;

public final class LabelMarkerView extends MarkerView {
    /**
     * Raw list of labels indexed by the entry's x. Each element is cast to String when read, so
     * the list must hold only strings.
     */
    public final ArrayList items;

    public final TextView contentText = findViewById(R.id.tvContent);
    public final RelativeLayout markerLayout = findViewById(R.id.cmLayout);
    /**
     * Set by refreshContent; getOffset divides the width by it, so refreshContent must run first.
     */
    public float anchorFactor;

    public LabelMarkerView(AppCompatActivity context, ArrayList currentDayData) {
        super(context);
        items = currentDayData;
    }

    @Override
    public final void refreshContent(Entry entry) {
        float position = entry.getX();

        // The x value is truncated to an index into items and must stay within range.
        final String date = (String) items.get((int)position);
        // Locale.ENGLISH keeps a dot as the decimal separator, e.g. 0.1234.
        final Spanned price = Html.fromHtml(date+": <b>"+String.format(Locale.ENGLISH,"%.4f",entry.getY()) + " €/kWh</b>");

        contentText.setText(price);

        // Pick the background and the horizontal anchor from the point's place on the chart
        if (items.size() > 7) {
        // With 24 items, left is 14 and right is 4: x below 5 uses the left marker, x above 19 the
        // right.
        int left = items.size() * 60 / 100;
        int right = items.size() * 20 / 100;
        // Example with 10 items: left is 6 and right is 2. Only x 0 is below 10 - 6 - 2 - 1 = 1
        // and takes the left marker, and x 8 and 9 are above 7 and take the right one.
        if (position < items.size() - left - right - 1) {
            anchorFactor = 6.5f;
            markerLayout.setBackgroundResource(R.drawable.marker_left);
        } else if (position > items.size() - right - 1) {
            anchorFactor = 1.19f;
            markerLayout.setBackgroundResource(R.drawable.marker_right);
        } else {
            anchorFactor = 2f;
            markerLayout.setBackgroundResource(R.drawable.marker);
        }
    }
    else if(items.size() > 2) {
        // With 3 to 7 items, only the first and last points get side markers.
        if(position==0){
            // The float x is compared exactly with 0 and with size - 1, so a fractional x such as
            // 0.5 falls through to the centered marker.
            anchorFactor = 6.5f;
            markerLayout.setBackgroundResource(R.drawable.marker_left);
        }
        else if(position== items.size()-1){
            anchorFactor = 1.19f;
            markerLayout.setBackgroundResource(R.drawable.marker_right);
        }
        else{
            anchorFactor = 2f;
            markerLayout.setBackgroundResource(R.drawable.marker);
        }
    }
    else{
            // One or two items always use the centered marker.
            anchorFactor = 2f;
            markerLayout.setBackgroundResource(R.drawable.marker);
        }
    }

    @Override
    public MPPointF getOffset() {
        // The marker is shifted up by its full height and left by width/anchorFactor: 2 centers
        // it, 6.5 puts the point near its left edge, 1.19 near its right.
        return new MPPointF(-(getWidth() / anchorFactor), -getHeight());
    }
}
