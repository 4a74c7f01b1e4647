// Stand-in for a datatransport type used by OriginAssociatedProductIdEncoder; declarations only.
package unnamed;
public class FieldDescriptor {
    public static FieldDescriptor of(String name) { return null; }
}
