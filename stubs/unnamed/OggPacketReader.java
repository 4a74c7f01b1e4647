// Stand-in for an ExoPlayer type used by VorbisReader; declarations only.
package unnamed;
public abstract class OggPacketReader {
    public int i;
    public void reset(boolean headerData) {}
    public abstract long getPacketSamples(Payload packet);
    public abstract boolean readHeaders(Payload packet, long position, SetupData setupData);
}
