// Stand-in for a Tink type used by AesGcmKeyTemplates; declarations only.
package unnamed;
public class KeyOperations {
    public static Object CREATE_PRIMITIVE;
    public static Object FROM_SERIAL;
}
