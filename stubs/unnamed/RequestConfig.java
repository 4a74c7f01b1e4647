// Stand-in for a Play Services Ads type used by AdLoaderProvider; declarations only.
package unnamed;
public class RequestConfig {}
