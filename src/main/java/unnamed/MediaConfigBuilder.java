/*
 * Mutable holder of media configuration values, either copied field by field from a ConfigSnapshot
 * or filled with defaults. Setters replace the tracks, media source, enabled flag and session id.
 */
package unnamed;

public final class MediaConfigBuilder {
    public int windowIndex;
    public int periodIndex;
    public long startPositionUs;
    public long durationUs;
    public long minPositionUs;
    public long maxPositionUs;
    public FormatInfo trackGroups;
    public int repeatMode;
    public TrackSelection[] tracks;
    public int trackCount;
    public MediaSourceHolder timeline;
    public MediaSourceHolder mediaSource;
    public boolean enabled;
    public int sessionId;

    public MediaConfigBuilder(ConfigSnapshot source) {
        this.windowIndex = source.windowIndex;
        this.periodIndex = source.periodIndex;
        this.startPositionUs = source.startPositionUs;
        this.durationUs = source.durationUs;
        this.minPositionUs = source.minPositionUs;
        this.maxPositionUs = source.maxPositionUs;
        this.trackGroups = source.trackGroups;
        this.repeatMode = source.repeatMode;
        // Shares the snapshot's array, unlike setTracks.
        this.tracks = source.tracks;
        this.trackCount = source.trackCount;
        this.timeline = source.timeline;
        this.mediaSource = source.mediaSource;
        this.enabled = source.enabled;
        this.sessionId = source.sessionId;
    }

    public void setTracks(TrackSelection[] value) {
        // Stores a shallow copy, so later changes to the caller's array do not reach the builder;
        // a null value throws NullPointerException.
        this.tracks = value.clone();
    }

    public void setMediaSource(MediaSourceHolder value) {
        this.mediaSource = value;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public void setSessionId(int value) {
        this.sessionId = value;
    }

    public MediaConfigBuilder() {
        this.periodIndex = -1;
        this.startPositionUs = -1L;
        this.durationUs = -1L;
        // Both bounds start at Long.MIN_VALUE + 1. windowIndex and trackCount stay 0, and the
        // references stay null.
        this.minPositionUs = -9223372036854775807L;
        this.maxPositionUs = -9223372036854775807L;
        this.repeatMode = 0;
        this.enabled = true;
        this.sessionId = -1;
    }
}
