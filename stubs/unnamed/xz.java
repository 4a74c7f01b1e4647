// Stand-in for a kotlinx.serialization type used by StringSerializer; declarations only.
package unnamed;
public class xz {
    public void j(String value) {}
}
