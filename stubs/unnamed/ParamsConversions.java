// Stand-in for a Tink type used by AesGcmKeyTemplates; declarations only.
package unnamed;
public class ParamsConversions {
    public static Object FROM_SERIAL;
    public static Object TO_SERIAL;
}
