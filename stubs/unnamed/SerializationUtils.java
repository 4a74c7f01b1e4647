// Stand-in for a Firebase Sessions type used by SessionData; declarations only.
package unnamed;
public class SerializationUtils {
    public static void reportMissingFields(int seen, int required, Descriptor descriptor) {}
}
