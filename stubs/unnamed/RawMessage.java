// Stand-in for a protobuf-lite type used by ConfigMessage2; declarations only.
package unnamed;
public class RawMessage {
    public RawMessage(Object defaultInstance, String info, Object[] objects) {}
}
