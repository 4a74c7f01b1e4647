// Stand-in for a Play Services Ads type used by LiteSdkVersionProvider; declarations only.
package unnamed;
public class ResolvedValue {
    public Object value;
}
