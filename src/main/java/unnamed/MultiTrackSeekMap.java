/*
 * Finds seek points across several tracks whose sample tables store presentation times and byte
 * offsets. With a key track, the requested time snaps to that track's sample at or before it, or
 * failing that the first one after. A second, later point is offered when that sample lies before
 * the request. Each other track then lowers the byte positions to the offset of its own nearest
 * sample for the chosen times, so each returned position is the smallest offset among the tracks'
 * chosen samples.
 */
package unnamed;

/**
 * Seek map по нескольким дорожкам: ключевая дорожка, если задана, выбирает точки синхронизации.
 */
public final class MultiTrackSeekMap implements SeekableTimeline {

    public final long durationUs;
    public final TrueHdContext[] tracks;
    public final int keyTrackIndex;

    public MultiTrackSeekMap(long durationUs, TrueHdContext[] tracks, int keyTrackIndex) {
        this.durationUs = durationUs;
        this.tracks = tracks;
        this.keyTrackIndex = keyTrackIndex;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public SeekPointPair getSeekPoints(long seekTimeUs) {
        TrueHdContext[] tracks = this.tracks;
        SeekTarget start = SeekTarget.START;
        // With no tracks there is nothing to look up, so both points are the start.
        if (tracks.length == 0) {
            return new SeekPointPair(start, start);
        }

        int keyTrackIndex = this.keyTrackIndex;
        long nextTimeUs;
        long firstPosition;
        long nextPosition;

        // An index of -1 means there is no key track; the requested time is then used as given.
        if (keyTrackIndex != -1) {
            SampleIndexTable sampleTable = tracks[keyTrackIndex].sampleTable;
            int sampleIndex = sampleTable.indexAtOrBefore(seekTimeUs);
            // Falls back to the first sample after the time; if that also gives -1 the key table
            // has no usable sample and the start is returned.
            if (sampleIndex == -1) {
                sampleIndex = sampleTable.indexAtOrAfter(seekTimeUs);
            }
            if (sampleIndex == -1) {
                return new SeekPointPair(start, start);
            }
            long[] timesUs = sampleTable.timesUs;
            long presentationTimeUs = timesUs[sampleIndex];
            long[] offsets = sampleTable.offsets;
            firstPosition = offsets[sampleIndex];
            int nextIndex;
            // A second point is only offered when the sync sample lies before the requested time.
            if (presentationTimeUs < seekTimeUs
                    && sampleIndex < sampleTable.sampleCount - 1
                    && (nextIndex = sampleTable.indexAtOrAfter(seekTimeUs)) != -1
                    && nextIndex != sampleIndex) {
                nextTimeUs = timesUs[nextIndex];
                nextPosition = offsets[nextIndex];
            } else {
                // This time and position pair is the sentinel for "no second point", tested in the
                // loop below and before returning.
                nextTimeUs = -9223372036854775807L;
                nextPosition = -1L;
            }
            // Other tracks align to the key sample's time, not the request: for a request at 5.2 s
            // with a key sample at 5.0 s, they look up 5.0 s.
            seekTimeUs = presentationTimeUs;
        } else {
            // Long.MAX_VALUE lets the first Math.min take any track's offset; if no track finds a
            // sample, the position stays at MAX_VALUE.
            firstPosition = Long.MAX_VALUE;
            nextTimeUs = -9223372036854775807L;
            nextPosition = -1L;
        }

        for (int trackIndex = 0; trackIndex < tracks.length; trackIndex++) {
            if (trackIndex != keyTrackIndex) {
                SampleIndexTable otherSampleTable = tracks[trackIndex].sampleTable;
                long[] otherOffsets = otherSampleTable.offsets;
                int otherIndex = otherSampleTable.indexAtOrBefore(seekTimeUs);
                if (otherIndex == -1) {
                    otherIndex = otherSampleTable.indexAtOrAfter(seekTimeUs);
                }
                if (otherIndex != -1) {
                    firstPosition = Math.min(otherOffsets[otherIndex], firstPosition);
                }
                if (nextTimeUs != -9223372036854775807L) {
                    int otherNextIndex = otherSampleTable.indexAtOrBefore(nextTimeUs);
                    if (otherNextIndex == -1) {
                        otherNextIndex = otherSampleTable.indexAtOrAfter(nextTimeUs);
                    }
                    if (otherNextIndex != -1) {
                        // Only runs when a second point exists, so nextPosition starts from the
                        // key track's next offset and is lowered from there.
                        nextPosition = Math.min(otherOffsets[otherNextIndex], nextPosition);
                    }
                }
            }
        }

        SeekTarget startSeekPoint = new SeekTarget(seekTimeUs, firstPosition);

        // With only one point, the pair returns it as both entries.
        if (nextTimeUs == -9223372036854775807L) {
            return new SeekPointPair(startSeekPoint, startSeekPoint);
        }

        SeekTarget point = new SeekTarget(nextTimeUs, nextPosition);
        return new SeekPointPair(startSeekPoint, point);
    }
}
