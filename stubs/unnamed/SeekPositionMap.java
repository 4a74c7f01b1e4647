// Stand-in for an ExoPlayer type used by ChunkedSeekMap; declarations only.
package unnamed;
public interface SeekPositionMap {
    boolean hasKnownSize();
    int getBitrate();
    long getLength();
    long positionToTimeUs(long position);
}
