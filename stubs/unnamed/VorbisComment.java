// Stand-in for an ExoPlayer type used by VorbisReader; declarations only.
package unnamed;
public class VorbisComment {}
