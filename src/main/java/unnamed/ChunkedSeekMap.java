/*
 * Maps between byte positions and playback time for a stream read at a fixed bitrate. Data starts
 * at dataStartPosition and is read in whole blocks. Time in microseconds is bytes times 8,000,000
 * divided by bitrate. The constructor derives the data size and duration once, and the getters
 * only return stored values. getSeekPoints rounds a target time down to a block boundary and may
 * add the following block as a second point. When contentLength is -1 the size is unknown, the
 * duration gets a fixed negative value, and every seek goes to the data start.
 */
package unnamed;

public final class ChunkedSeekMap implements SeekPositionMap, SeekableTimeline
{
public final long contentLength;
public final long dataStartPosition;
public final int blockSize;
public final int bitrate;
public final boolean seekable;
public final long dataSize;
public final long durationUs;
public final long startPosition;
public final int bitrateCopy;
public final int rawBlockSize;
public final long length;

    public ChunkedSeekMap(final long contentLength, final long dataStartPosition, final int bitrate, final int blockSize, final boolean seekable) {
        this.contentLength = contentLength;
        this.dataStartPosition = dataStartPosition;
            // A block size of -1 becomes 1, so seeks then land on single bytes. rawBlockSize keeps
            // the value exactly as passed.
            this.blockSize = (blockSize == -1) ? 1 : blockSize;
        this.bitrate = bitrate;
        this.seekable = seekable;
        long durationUs;
        if (contentLength == -1L) {
            this.dataSize = -1L;
            durationUs = -9223372036854775807L;
        }
        else {
            this.dataSize = contentLength - dataStartPosition;
            // A negative data size is clamped to zero. For example, 1,000,000 data bytes at a
            // bitrate of 128,000 give 1,000,000 * 8,000,000 / 128,000 = 62,500,000 µs, which is
            // 62.5 s.
            durationUs = Math.max(0L, this.dataSize) * 8000000L / bitrate;
        }
        this.durationUs = durationUs;
        this.startPosition = dataStartPosition;
        this.bitrateCopy = bitrate;
        this.rawBlockSize = blockSize;
        this.length = ((contentLength == -1L) ? -1L : contentLength);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekPointPair getSeekPoints(final long timeUs) {
        final long dataSize = this.dataSize;
        final long dataStartPosition = this.dataStartPosition;
        if (dataSize == -1L) {
            final SeekPoint seekPoint = new SeekPoint(0L, dataStartPosition);
            return new SeekPointPair(seekPoint, seekPoint);
        }
        final int bitrate = this.bitrate;
        // Converts the time to a byte offset within the data. For example, 2,000,000 µs at 128,000
        // gives 128,000 * 2,000,000 / 8,000,000 = 32,000 bytes.
        final long targetOffset = bitrate * timeUs / 8000000L;
        final long blockSize = this.blockSize;
        // Rounds down to a block boundary. With 1,000-byte blocks, 32,500 becomes 32,000.
        long alignedOffset = targetOffset / blockSize * blockSize;
        if (dataSize != -1L) {
            // Keeps the seek at least one whole block before the end of the data. If the data is
            // smaller than one block, the value goes negative and the next line clamps it to 0.
            alignedOffset = Math.min(alignedOffset, dataSize - blockSize);
        }
        final long max = Math.max(alignedOffset, 0L);
        final long seekPosition = max + dataStartPosition;
        // The time of the aligned position. After rounding down, it can be earlier than the
        // requested time.
        final long seekTimeUs = Math.max(0L, seekPosition - dataStartPosition) * 8000000L / bitrate;
        final SeekPoint seekPoint2 = new SeekPoint(seekTimeUs, seekPosition);
        // When rounding moved the seek before the target, the next block is returned as the second
        // point, but only if it starts before contentLength. Otherwise both points are the same.
        if (dataSize != -1L && seekTimeUs < timeUs) {
            final long nextPosition = seekPosition + blockSize;
            if (nextPosition < this.contentLength) {
                final long nextTimeUs = Math.max(0L, nextPosition - dataStartPosition) * 8000000L / bitrate;
                final SeekPoint seekPoint3 = new SeekPoint(nextTimeUs, nextPosition);
                return new SeekPointPair(seekPoint2, seekPoint3);
            }
        }
        return new SeekPointPair(seekPoint2, seekPoint2);
    }

    @Override
    public final boolean hasKnownSize() {
        return this.dataSize != -1L;
    }

    @Override
    public final int getBitrate() {
        return this.bitrateCopy;
    }

    @Override
    public final long getLength() {
        return this.length;
    }

    @Override
    public final boolean isSeekable() {
        return this.seekable;
    }

    @Override
    public final long positionToTimeUs(final long position) {
        // Uses the same conversion as the duration. Positions before the data start map to 0.
        return Math.max(0L, position - this.dataStartPosition) * 8000000L / this.bitrate;
    }
}
