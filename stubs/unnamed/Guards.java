// Stand-in for an unidentified library type used by FragmentationCheck; declarations only.
package unnamed;
public class Guards {
    public static void checkState(String message, boolean b) {}
}
