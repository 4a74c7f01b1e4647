// Stand-in for a Play Services Measurement type used by InitializableComponent; declarations only.
package unnamed;
public class Preconditions2 {
    public static void fail(String message) {}
    public static void j(String message) {}
}
