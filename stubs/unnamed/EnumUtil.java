// Stand-in for a protobuf-lite type used by ConfigMessage2; declarations only.
package unnamed;
public class EnumUtil {
    public static int ordinal(int method) { return 0; }
}
