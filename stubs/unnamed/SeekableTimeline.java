// Stand-in for an ExoPlayer type used by BitrateSeekMap; declarations only.
package unnamed;
public interface SeekableTimeline {
    boolean isSeekable();
    long getDurationUs();
    SeekPointPair getSeekPoints(long timeUs);
}
