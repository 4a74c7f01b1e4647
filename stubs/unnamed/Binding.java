// Stand-in for a Play Services Ads type used by FactoryProvider; declarations only.
package unnamed;
public interface Binding extends ValueSource {
    static Object handleOf(Binding binding) { return null; }
}
