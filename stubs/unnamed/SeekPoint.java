// Stand-in for an ExoPlayer type used by ChunkedSeekMap; declarations only.
package unnamed;
public class SeekPoint {
    public SeekPoint(long timeUs, long position) {}
}
