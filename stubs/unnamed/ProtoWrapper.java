// Stand-in for a protobuf-lite type used by ConfigMessage; declarations only.
package unnamed;
public class ProtoWrapper {
    public ProtoWrapper(Object defaultInstance) {}
}
