// Stand-in for a Play Services Ads type used by ObjectProvider; declarations only.
package unnamed;
public class ProviderConfig {
    public Object name;
}
