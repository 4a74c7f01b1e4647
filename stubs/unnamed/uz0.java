// Stand-in for a kotlinx.serialization type used by StringSerializer; declarations only.
package unnamed;
public class uz0 {
    public static Object G;
}
