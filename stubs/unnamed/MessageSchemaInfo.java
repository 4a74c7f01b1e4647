// Stand-in for a protobuf-lite type used by ConfigMessage; declarations only.
package unnamed;
public class MessageSchemaInfo {
    public MessageSchemaInfo(Object defaultInstance, String info, Object[] objects) {}
}
