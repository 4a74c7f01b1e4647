// Stand-in for a Play Services Ads type used by AdRequestLog; declarations only.
package unnamed;
public class AdFlags {
    public static Object TIMING_BREAKDOWN;
}
