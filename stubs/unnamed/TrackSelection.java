// Stand-in for an ExoPlayer type used by MediaConfigBuilder; declarations only.
package unnamed;
public class TrackSelection {}
