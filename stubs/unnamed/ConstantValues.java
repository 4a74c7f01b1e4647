// Stand-in for an AndroidX Fragment type used by FragmentViewProvider; declarations only.
package unnamed;
public class ConstantValues {
    public static void fail(String message) {}
}
