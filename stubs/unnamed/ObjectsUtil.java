// Stand-in for a Play Services Phenotype type used by DeviceConfiguration; declarations only.
package unnamed;
public class ObjectsUtil {
    public static boolean equal(Object a, Object b) { return false; }
}
