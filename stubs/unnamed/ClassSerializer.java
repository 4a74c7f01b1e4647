// Stand-in for a kotlinx.serialization type used by ProcessDataSerializer; declarations only.
package unnamed;
public interface ClassSerializer {
    void serialize(Encoder encoder, Object value);
    Object deserialize(Decoder decoder);
    Serializer[] childSerializers();
    Descriptor getDescriptor();
}
