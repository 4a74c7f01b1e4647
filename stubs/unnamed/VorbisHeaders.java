// Stand-in for an ExoPlayer type used by VorbisReader; declarations only.
package unnamed;
public class VorbisHeaders {
    public int version;
    public int channels;
    public int sampleRate;
    public int maxBitrate;
    public int nominalBitrate;
    public int minBitrate;
    public int blockSize;
    public boolean framingFlag;
    public Object modes;
    public VorbisHeaders(int kind, byte[] data) {}
    public VorbisHeaders(int version, int channels, int sampleRate, int maxBitrate, int nominalBitrate, int minBitrate, int blockSize, boolean framingFlag, VorbisComment comment, Object modes) {
        this.version = version;
        this.channels = channels;
        this.sampleRate = sampleRate;
        this.maxBitrate = maxBitrate;
        this.nominalBitrate = nominalBitrate;
        this.minBitrate = minBitrate;
        this.blockSize = blockSize;
        this.framingFlag = framingFlag;
        this.modes = modes;
    }
    public FormatInfo buildFormat(byte[] data, Object extra) { return null; }
}
