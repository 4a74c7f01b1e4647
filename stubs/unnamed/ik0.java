// Stand-in for a kotlinx.serialization type used by StringSerializer; declarations only.
package unnamed;
public interface ik0 extends Serializer {
    Descriptor d();
    void a(xz encoder, Object value);
    Object b(f4 decoder);
}
