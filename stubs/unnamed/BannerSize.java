// Stand-in for the Google Mobile Ads banner size (AdSize): keeps the width it is given.
package unnamed;

import android.content.Context;

public final class BannerSize {
    public final int widthDp;

    private BannerSize(int widthDp) {
        this.widthDp = widthDp;
    }

    /**
     * No height is computed, unlike AdSize's adaptive sizes.
     */
    public static BannerSize anchoredAdaptive(Context context, int widthDp) {
        return new BannerSize(widthDp);
    }
}
