// Stand-in for an ExoPlayer type used by ScreenEngagementTimer; declarations only.
package unnamed;
public class ArrayUtil {
    public static int binarySearchFloor(long[] array, long value, boolean inclusive) { return 0; }
}
