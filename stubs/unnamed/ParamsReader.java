// Stand-in for a Tink type used by AesGcmKeyTemplates; declarations only.
package unnamed;
public class ParamsReader {
    public ParamsReader(ByteSequence typeUrl, Object function) {}
}
