/*
 * Encodes and decodes ProcessData with a descriptor built once when the class loads: index 0 is
 * the int pid and index 1 is the String uuid. serialize always writes both elements in index
 * order. deserialize accepts them in any order until the decoder returns -1. It records in a bit
 * mask which elements were read and passes that mask to the ProcessData constructor.
 */
package unnamed;

public final class ProcessDataSerializer implements ClassSerializer {

    public static final ProcessDataSerializer INSTANCE = new ProcessDataSerializer();

    private static final Descriptor descriptor;

    static {
        // The descriptor declares two elements, and the indices used by serialize, deserialize and
        // childSerializers follow the order of the addElement calls.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.google.firebase.sessions.ProcessData", INSTANCE, 2);
        generatedDescriptor.addElement("pid", false);
        generatedDescriptor.addElement("uuid", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ProcessData processData = (ProcessData) value;
        Descriptor desc = descriptor;
        Encoder output = encoder.beginStructure(desc);
        output.beginElement(desc, 0);
        output.encodeInt(processData.pid);
        String uuid = processData.uuid;
        output.beginElement(desc, 1);
        output.encodeString(uuid);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int updatedMask;
        Descriptor desc = descriptor;
        Decoder input = decoder.beginStructure(desc);
        String uuid = null;
        int pid = 0;
        boolean reading = true;
        // Bit 0 marks pid as read, bit 1 marks uuid as read
        int seenMask = 0;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                if (index == 0) {
                    pid = input.decodeIntElement(desc, 0);
                    updatedMask = seenMask | 1;
                } else {
                    if (index != 1) {
                        // Any index other than 0, 1 or the end marker -1 aborts decoding with
                        // UnknownElementException.
                        throw new UnknownElementException(index);
                    }
                    uuid = input.decodeStringElement(desc, 1);
                    updatedMask = seenMask | 2;
                }
                seenMask = updatedMask;
            } else {
                reading = false;
            }
        }
        input.endStructure(desc);
        // With both elements read the mask is 3. With only pid read it is 1, and uuid stays null.
        return new ProcessData( uuid,seenMask, pid);
    }

    @Override
    public final Serializer[] childSerializers() {
        // The entries are in element-index order: IntSerializer for pid at index 0,
        // StringSerializer for uuid at index 1.
        return new Serializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }
}
