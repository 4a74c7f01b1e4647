// Stand-in for a protobuf-lite type used by ConfigMessage3; declarations only.
package unnamed;
public class SchemaInfo {
    public SchemaInfo(Object defaultInstance, String info, Object[] objects) {}
}
