// Stand-in for a kotlinx.serialization type used by ProcessDataSerializer; declarations only.
package unnamed;
public interface Decoder {
    Decoder beginStructure(Descriptor descriptor);
    int decodeElementIndex(Descriptor descriptor);
    int decodeIntElement(Descriptor descriptor, int index);
    String decodeStringElement(Descriptor descriptor, int index);
    void endStructure(Descriptor descriptor);
}
