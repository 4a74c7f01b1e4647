// Stand-in for a Tink type used by AesGcmKeyTemplates; declarations only.
package unnamed;
public class KeyWriter {
    public KeyWriter(Class keyClass, Object function) {}
}
