/*
 * Stateless serializer for plain strings, shared as INSTANCE, that reports a descriptor named
 * kotlin.String and passes values straight to the encoder and from the decoder.
 */
package unnamed;

public final class StringSerializer implements ik0 {
    public static final StringSerializer INSTANCE = new StringSerializer();
    public static final vz0 STRING_DESCRIPTOR = new vz0("kotlin.String", uz0.G);

    @Override
    public final Descriptor d() {
        return STRING_DESCRIPTOR;
    }

    @Override
    public final void a(xz encoder, Object obj) {
        String value = (String) obj;
        // getClass rejects a null value with NullPointerException before anything is encoded.
        value.getClass();
        encoder.j(value);
    }

    @Override
    public final Object b(f4 decoder) {
        decoder.getClass();
        return decoder.p();
    }
}
