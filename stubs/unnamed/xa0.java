// Stand-in for an AndroidX Fragment type used by ProviderFactory; declarations only.
package unnamed;
public class xa0 extends nn1 {
    public xa0(boolean b) {}
}
