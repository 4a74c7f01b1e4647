// Stand-in for a protobuf-lite type used by ConfigMessage2; declarations only.
package unnamed;
public class ConfigMessage2Builder {
    public ConfigMessage2Builder(ConfigMessage2 defaultInstance) {}
}
