// Stand-in for an unidentified library type used by ScreenEngagementTimer; declarations only.
package unnamed;
public class RandomSource {
    public static byte[] nextBytes() { return null; }
}
