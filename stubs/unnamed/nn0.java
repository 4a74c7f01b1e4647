// Stand-in for an AndroidX Fragment type used by ProviderFactory; declarations only.
package unnamed;
public class nn0 extends nn1 {}
