// Stand-in for a Play Services Ads type used by AdLoaderProvider; declarations only.
package unnamed;
public interface AdsService {
    Object createAdManager(AdContext context, AdSize size, String adUnitId, RequestConfig config, int version);
}
