// Stand-in for an ExoPlayer type used by ScreenEngagementTimer; declarations only.
package unnamed;
public class StreamInfo {}
