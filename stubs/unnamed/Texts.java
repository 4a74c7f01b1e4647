// Stand-in for an AndroidX Fragment type used by FragmentViewProvider; declarations only.
package unnamed;
public class Texts {
    public static String concat(String a, Object b, String c) { return null; }
}
