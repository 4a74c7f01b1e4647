// Stand-in for an AndroidX Browser type used by TabServiceConnection; declarations only.
package unnamed;
public class CustomTabsBuilder {
    public CustomTabsBuilder(Object session) {}
    public TabIntent build() { return null; }
}
