// Stand-in for a kotlinx.serialization type used by ProcessDataSerializer; declarations only.
package unnamed;
public class GeneratedDescriptor extends Descriptor {
    public GeneratedDescriptor(String serialName, ClassSerializer serializer, int elementCount) {}
    public void addElement(String name, boolean optional) {}
}
