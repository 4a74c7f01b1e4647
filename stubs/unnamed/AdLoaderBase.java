// Stand-in for a Play Services Ads type used by AdLoaderProvider; declarations only.
package unnamed;
public abstract class AdLoaderBase {
    public abstract Object createFallback();
    public abstract Object createLocal();
    public abstract Object createRemote(AdsService service);
}
