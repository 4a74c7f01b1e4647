// Stand-in for an ExoPlayer type used by BitrateSeekMap; declarations only.
package unnamed;
public class SeekPointPair {
    public SeekPointPair(SeekTarget first, SeekTarget second) {}
    public SeekPointPair(SeekPoint first, SeekPoint second) {}
}
