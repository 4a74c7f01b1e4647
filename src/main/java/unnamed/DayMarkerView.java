package unnamed;

import android.text.Html;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsadex.pvpcapp.R;

import java.util.List;
import java.util.Locale;

/**
 * Bubble over a tapped day of the evolution line: "day label: price €/kWh". The background and
 * anchor follow the point's place on the chart with the same bands as PriceMarkerView2.
 */
public final class DayMarkerView extends ChartMarkerView {
    public final List<String> labels;
    public final TextView contentText = (TextView) findViewById(R.id.tvContent);
    public final RelativeLayout markerLayout = (RelativeLayout) findViewById(R.id.cmLayout);
    public float anchorFactor = 2f;

    public DayMarkerView(HostActivity context, List<String> labels) {
        super(context);
        this.labels = labels;
    }

    @Override
    public final void bindPoint(ChartEntry entry) {
        final int position = (int) entry.x;
        contentText.setText(Html.fromHtml(labels.get(position) + ": <b>"
                + String.format(Locale.ENGLISH, "%.4f", entry.getValue()) + " €/kWh</b>"));
        final int size = labels.size();
        // Over 7 days: the first 20% anchor left and the last 20% right; 3 to 7 days: only the
        // first and last; 1 or 2 days: always centred.
        final boolean left = size > 7 ? position < size - size * 60 / 100 - size * 20 / 100 - 1 : size > 2 && position == 0;
        final boolean right = size > 7 ? position > size - size * 20 / 100 - 1 : size > 2 && position == size - 1;
        if (left) {
            anchorFactor = 6.5f;
            markerLayout.setBackgroundResource(R.drawable.marker_left);
        } else if (right) {
            anchorFactor = 1.19f;
            markerLayout.setBackgroundResource(R.drawable.marker_right);
        } else {
            anchorFactor = 2f;
            markerLayout.setBackgroundResource(R.drawable.marker);
        }
    }

    @Override
    public PointOffset getOffset() {
        return new PointOffset(-(getWidth() / anchorFactor), -getHeight());
    }
}
