// Stand-in for a kotlinx.serialization type used by StringSerializer; declarations only.
package unnamed;
public class vz0 extends Descriptor {
    public vz0(String name, Object kind) {}
}
