// Stand-in for a Play Services Ads type used by LiteSdkVersionProvider; declarations only.
package unnamed;
public class LiteSdkVersion {
    public String version;
}
