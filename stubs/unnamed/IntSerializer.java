// Stand-in for a kotlinx.serialization type used by ProcessDataSerializer; declarations only.
package unnamed;
public class IntSerializer implements Serializer {
    public static IntSerializer INSTANCE;
}
