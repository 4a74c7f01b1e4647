// Stand-in for a Tink type used by AesGcmKeyTemplates; declarations only.
package unnamed;
public class AsciiBytes {
    public static ByteSequence fromString(String s) { return null; }
}
