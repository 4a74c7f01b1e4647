// Stand-in for a kotlinx.serialization type used by StringSerializer; declarations only.
package unnamed;
public class f4 {
    public Object p() { return null; }
}
