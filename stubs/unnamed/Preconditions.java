// Stand-in for an ExoPlayer type used by ComponentContainer; declarations only.
package unnamed;
public class Preconditions {
    public static void checkArgument(boolean b) {}
}
