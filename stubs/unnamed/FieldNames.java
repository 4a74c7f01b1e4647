// Stand-in for a protobuf-lite type used by ConfigMessage3; declarations only.
package unnamed;
public class FieldNames {
    public static Object F1;
    public static Object F2;
    public static Object F3;
}
