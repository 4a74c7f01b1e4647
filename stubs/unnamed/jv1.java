// Stand-in for an unidentified library type used by FragmentationCheck; declarations only.
package unnamed;
public class jv1 {
    public static void y(boolean b) {}
}
