// Stand-in for an unidentified library type used by ResultCallable; declarations only.
package unnamed;
public class Errors {
    public static void unreachable() {}
}
