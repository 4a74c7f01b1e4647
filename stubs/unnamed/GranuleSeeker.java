// Stand-in for an ExoPlayer type used by ScreenEngagementTimer; declarations only.
package unnamed;
public interface GranuleSeeker {
    long nextOffset(MediaInput input);
    void seekTo(long granule);
    SeekableTimeline createSeekMap();
}
