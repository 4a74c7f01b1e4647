// Stand-in for a Play Services Ads type used by LiteSdkVersionProvider; declarations only.
package unnamed;
public class SdkServiceHolder {
    public Object fetch() { return null; }
}
