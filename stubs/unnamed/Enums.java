// Stand-in for a protobuf-lite type used by PricingMessage; declarations only.
package unnamed;
public class Enums {
    public static int fromValue(int value) { return 0; }
}
