// Stand-in for an unidentified library type used by ScreenEngagementTimer; declarations only.
package unnamed;
public class ByteSources {
    public static Object of(byte[] bytes) { return null; }
}
