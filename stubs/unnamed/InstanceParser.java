// Stand-in for a protobuf-lite type used by ConfigMessage; declarations only.
package unnamed;
public class InstanceParser implements MessageParser {
    public InstanceParser(Object defaultInstance) {}
}
