// Stand-in for an ExoPlayer type used by BitrateSeekMap; declarations only.
package unnamed;
public class CommonUtils {
    public static String a;
}
