// Stand-in for an ExoPlayer type used by MultiTrackSeekMap; declarations only.
package unnamed;
public class SampleIndexTable {
    public long[] timesUs;
    public long[] offsets;
    public int sampleCount;
    public int indexAtOrBefore(long timeUs) { return 0; }
    public int indexAtOrAfter(long timeUs) { return 0; }
}
