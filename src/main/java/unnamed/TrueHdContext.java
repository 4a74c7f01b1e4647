/*
 * Groups the state for one track: its format, sample queue and allocator, plus a sample table,
 * format info and flags that start empty.
 */
package unnamed;

public final class TrueHdContext {
    public final TrueHdSampleReader trueHdParser;
    public final ConfigSnapshot format;
    public final SampleQueue sampleQueue;
    public SampleIndexTable sampleTable;
    public final BufferAllocator trackOutput;
    public FormatInfo formatInfo;
    public int pendingFlags;

    public TrueHdContext(ConfigSnapshot format, SampleQueue sampleQueue, BufferAllocator trackOutput) {
        this.format = format;
        this.sampleQueue = sampleQueue;
        this.trackOutput = trackOutput;
        // equals is called on the literal, so a null format.g.o_2 yields false and leaves
        // trueHdParser null, as does any other type.
        this.trueHdParser = "audio/true-hd".equals(format.g.o_2) ? new TrueHdSampleReader() : null;
    }
}
