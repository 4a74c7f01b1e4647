// Stand-in for a protobuf-lite type used by ConfigMessage3; declarations only.
package unnamed;
public class DefaultParser implements MessageParser {
    public DefaultParser(Object defaultInstance) {}
}
