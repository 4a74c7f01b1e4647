// Stand-in for a Tink type used by AesGcmKeyTemplates; declarations only.
package unnamed;
public class ParamsWriter {
    public ParamsWriter(Class paramsClass, Object function) {}
}
