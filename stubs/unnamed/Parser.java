// Stand-in for a protobuf-lite type used by ConfigMessage2; declarations only.
package unnamed;
public interface Parser {}
