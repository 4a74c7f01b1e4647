// Stand-in for the Google Mobile Ads banner view (AdView): an empty view that loads and shows nothing.
package unnamed;

import android.content.Context;
import android.view.View;

public class BannerView extends View {
    public BannerView(Context context) {
        super(context);
        // Hidden at once, unlike AdView, which shows loaded ads.
        setVisibility(GONE);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(BannerSize size) {
    }

    public void loadAd(BannerRequest request) {
    }
}
