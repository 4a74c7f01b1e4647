// Stand-in for an ExoPlayer type used by ConfigSnapshot; declarations only.
package unnamed;
public class MediaSourceHolder {}
