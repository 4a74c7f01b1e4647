/*
 * Supplies an interstitial ad manager through three overrides of the base class. The remote route
 * has the given ads service build the manager around a wrapped context. The local route has the
 * loader's manager factory build it. The fallback records a fallback for "interstitial" and
 * returns an empty AdResult. All three read the same context, size, unit id and request config
 * captured at construction.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class AdLoaderProvider extends AdLoaderBase {

    public final Context context;
    public final AdSize adSize;
    public final String adUnitId;
    public final RequestConfig requestConfig;
    public final AdLoader adLoader;

    public AdLoaderProvider(AdLoader adLoader, Context context, AdSize adSize, String adUnitId, RequestConfig requestConfig) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.requestConfig = requestConfig;
        // Only the loader is null-checked here, and the other four arguments are stored as given.
        Objects.requireNonNull(adLoader);
        this.adLoader = adLoader;
    }

    @Override
    public final Object createFallback() {
        AdLoader.reportFallback(this.context, "interstitial");
        return new AdResult();
    }

    @Override
    public final Object createLocal() {
        AdManagerFactory factory = (AdManagerFactory) this.adLoader.managerFactory;
        RequestConfig requestConfig = this.requestConfig;
        return factory.create(this.context, this.adSize, this.adUnitId, requestConfig, 2);
    }

    @Override
    public final Object createRemote(AdsService adsService) {
        AdContext adContext = new AdContext(this.context);
        RequestConfig requestConfig = this.requestConfig;
        return adsService.createAdManager(adContext, this.adSize, this.adUnitId, requestConfig, 262180000);
    }
}
