// Stand-in for a protobuf-lite type used by PricingMessage; declarations only.
package unnamed;
public class a35 {
    public static a35 v;
}
