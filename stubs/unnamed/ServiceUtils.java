// Stand-in for a Play Services Ads type used by LiteSdkVersionProvider; declarations only.
package unnamed;
public class ServiceUtils {
    public static ResolvedValue resolve(Object result) { return null; }
}
