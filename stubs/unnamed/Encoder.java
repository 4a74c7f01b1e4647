// Stand-in for a kotlinx.serialization type used by ProcessDataSerializer; declarations only.
package unnamed;
public interface Encoder {
    Encoder beginStructure(Descriptor descriptor);
    void beginElement(Descriptor descriptor, int index);
    void encodeInt(int value);
    void encodeString(String value);
    void endStructure(Descriptor descriptor);
}
