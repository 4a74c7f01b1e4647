// Stand-in for MPAndroidChart's MarkerView with its layout folded in: the bubble shown over a tapped point.
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;
import com.garsadex.pvpcapp.R;

public class MarkerView extends RelativeLayout {
    /**
     * The layout is fixed here, while MPAndroidChart's MarkerView takes it as a constructor
     * argument.
     */
    public MarkerView(Context context) {
        super(context);
        inflate(context, R.layout.marker_view, this);
    }

    // Fills the bubble for the tapped entry
    public void refreshContent(Entry entry) {
    }

    public MPPointF getOffset() {
        return new MPPointF(0f, 0f);
    }
}
