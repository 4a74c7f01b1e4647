// Stand-in for a Play Services Ads type used by AdRequestLog; declarations only.
package unnamed;
public class ValueMerger {
    public static ValueMerger DEFAULT;
    public String merge(String oldValue, String newValue) { return null; }
}
