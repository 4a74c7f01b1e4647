// Stand-in for a Tink type used by AesGcmKeyTemplates; declarations only.
package unnamed;
public class KeyReader {
    public KeyReader(ByteSequence typeUrl, Object function) {}
}
