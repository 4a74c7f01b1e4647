// Stand-in for a protobuf-lite type used by PricingMessage; declarations only.
package unnamed;
public class Details {
    public static Details getDefaultInstance() { return null; }
}
