// Stand-in for a Play Services Ads type used by ObjectProvider; declarations only.
package unnamed;
public class CombinedSource {
    public CombinedSource(MainSource main, ExtraSource extra) {}
}
