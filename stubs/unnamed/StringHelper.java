// Stand-in for a Firebase Sessions type used by LinkFactory; declarations only.
package unnamed;
public class StringHelper {
    public static String replace(String s, String target, String replacement) { return null; }
}
