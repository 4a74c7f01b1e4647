// Stand-in for a Play Services Ads type used by AdRequestLog; declarations only.
package unnamed;
public class MergeConfig {
    public Object mergers;
}
