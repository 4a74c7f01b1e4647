// Stand-in for an ExoPlayer type used by TrueHdContext; declarations only.
package unnamed;
public class SampleQueue {}
