// Stand-in for a protobuf-lite type used by ConfigMessage; declarations only.
package unnamed;
public class EmptyProtoList {
    public static ProtoList EMPTY;
    public static ProtoList EMPTY_LIST;
}
