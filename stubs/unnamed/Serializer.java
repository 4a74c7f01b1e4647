// Stand-in for a kotlinx.serialization type used by ProcessDataSerializer; declarations only.
package unnamed;
public interface Serializer {}
