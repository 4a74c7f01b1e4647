// Stand-in for a Tink type used by AesGcmKeyTemplates; declarations only.
package unnamed;
public class KeyConversions {
    public static Object TO_SERIAL;
}
