/*
 * Copies a MediaConfigBuilder's values field by field when constructed; g is the only field that
 * stays writable, and the constructor does not set it.
 */
package unnamed;

import java.util.Objects;

public final class ConfigSnapshot {
    public final int windowIndex;
    public final int periodIndex;
    public final long startPositionUs;
    public final long durationUs;
    public final long minPositionUs;
    public final long maxPositionUs;
    public final FormatInfo trackGroups;
    public FormatInfo g;
    public final int repeatMode;

    public final TrackSelection[] tracks;

    public final int trackCount;

    public final MediaSourceHolder timeline;
    public final MediaSourceHolder mediaSource;
    public final boolean enabled;
    public final int sessionId;

    public ConfigSnapshot(MediaConfigBuilder builder)
    {
        this.windowIndex = builder.windowIndex;
        this.periodIndex = builder.periodIndex;
        this.startPositionUs = builder.startPositionUs;
        this.durationUs = builder.durationUs;
        this.minPositionUs = builder.minPositionUs;
        this.maxPositionUs = builder.maxPositionUs;
        // Only trackGroups is null-checked, so a null there throws NullPointerException; every
        // other reference may stay null.
        this.trackGroups = Objects.requireNonNull(builder.trackGroups);
        this.repeatMode = builder.repeatMode;
        // The builder's array reference is assigned as is, so later writes to that array show up
        // here.
        this.tracks = builder.tracks;
        this.trackCount = builder.trackCount;
        this.timeline = builder.timeline;
        this.mediaSource = builder.mediaSource;
        this.enabled = builder.enabled;
        this.sessionId = builder.sessionId;
    }
}
