// Stand-in for a protobuf-lite type used by PricingMessage; declarations only.
package unnamed;
public class Listeners {
    public static Object VERIFIER;
}
