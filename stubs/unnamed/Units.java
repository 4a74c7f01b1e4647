// Stand-in for a protobuf-lite type used by ConfigMessage3; declarations only.
package unnamed;
public class Units {
    public static int decode(int value) { return 0; }
    public static int encode(int value) { return 0; }
}
