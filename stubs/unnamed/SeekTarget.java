// Stand-in for an ExoPlayer type used by BitrateSeekMap; declarations only.
package unnamed;
public class SeekTarget {
    public static SeekTarget START;
    public SeekTarget(long timeUs, long position) {}
}
