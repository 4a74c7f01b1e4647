// Stand-in for a UMP consent SDK type used by AppServiceProvider; declarations only.
package unnamed;
public class Checks {
    public static void checkNotNull(Object o) {}
    public static void E(Object o, Class c) {}
    public static void require(Object o) {}
    public static void checkState(boolean b) {}
}
