// Stand-in for a protobuf-lite type used by PricingMessage; declarations only.
package unnamed;
public abstract class n35 {
    public static void t(Class c, Object instance) {}
    public Object q() { return null; }
    public abstract Object v(int method, n35 arg);
}
