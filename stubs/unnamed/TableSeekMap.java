// Stand-in for an ExoPlayer type used by ScreenEngagementTimer; declarations only.
package unnamed;
public class TableSeekMap implements SeekableTimeline {
    public TableSeekMap(StreamInfo info, long firstFrameOffset, int kind) {}
    public boolean isSeekable() { return false; }
    public long getDurationUs() { return 0; }
    public SeekPointPair getSeekPoints(long timeUs) { return null; }
}
